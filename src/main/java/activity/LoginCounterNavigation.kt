/*
 * Opens LoginCounterActivity with the result's code and type 0 in its extras; when the context is
 * null it does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginCounterNavigation(mContext: Context?,result: HttpResult<*>) {
    if (mContext != null) {
        val intent = Intent(mContext, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }
}
