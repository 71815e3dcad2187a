/*
 * Starts LoginActivity, passing only the result's code in the extras, and does nothing when
 * context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirector(
    private val context: Context?,
    private val result: HttpResult<*>
) {


    operator fun invoke() {

        if (context == null) {
            return
        }
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle().apply {
            // Unlike the LoginCounterRedirect classes, no type extra is added here.
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

}
