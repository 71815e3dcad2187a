/*
 * Opens the login screen for a result, passing its code under "code" in the extras; a null context
 * starts nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun launchLoginActivity(mContext: Context?, result: HttpResult<*>) {
    if (mContext != null) {
        val intent = Intent(mContext, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }
}
