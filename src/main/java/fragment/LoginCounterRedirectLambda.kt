/*
 * Starts LoginCounterActivity with the result's code under "code" and "type" fixed at 0, which is
 * what separates it from the type 1 and type 2 variants; a null context skips the launch.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterRedirectLambda(private val context: Context?,
    private val result: HttpResult<*>
) {
    fun invoke() {
        if (context != null) {
            val intent: Intent = Intent(context, LoginCounterActivity::class.java)
            val bundle: Bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
