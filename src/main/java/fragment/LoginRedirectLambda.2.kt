/*
 * Starts LoginActivity with only the result's code as an extra, and no type value.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectLambda(val context: Context?, val result: HttpResult<*>) {

    fun invoke(): Unit? {
        // A null context skips the launch and makes invoke return null instead of Unit.
        return context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
