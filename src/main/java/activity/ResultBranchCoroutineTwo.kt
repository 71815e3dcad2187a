/*
 * Starts LoginCounterActivity with the result's code and a fixed type of 2, doing nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class ResultBranchCoroutineTwo(private val mContext: Context?, private val result: HttpResult<*>) {
    operator fun invoke() {
        if (mContext != null) {
            val intent = Intent(mContext, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // The otherwise identical NavigateToLoginCounterAction and ResultBranchCoroutineOne
            // put 0 and 1 here.
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }
}
