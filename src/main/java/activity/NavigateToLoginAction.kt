/*
 * Starts LoginActivity from the given context, passing the result's code as the "code" extra.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class NavigateToLoginAction(private val mContext: Context?, private val result: HttpResult<*>) {
    operator fun invoke() {
        // A null context makes the call a silent no-op rather than throwing.
        if (mContext != null) {
            val intent = Intent(mContext, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }
}
