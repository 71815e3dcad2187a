/*
 * Opens LoginActivity with the failed result's code as its "code" extra, and does nothing without
 * a context; LogoutCaller invokes it on the main dispatcher for code 401.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirect(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
