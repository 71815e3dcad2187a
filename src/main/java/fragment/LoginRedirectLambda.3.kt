/*
 * Sends the user to LoginActivity with the response code as the "code" extra. ApiCallerLambda does
 * this for code 401 whatever showLogin is, and a null context skips the launch.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectLambda(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
