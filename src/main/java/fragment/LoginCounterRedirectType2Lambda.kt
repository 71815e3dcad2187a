/*
 * Starts LoginCounterActivity with the result's code under "code" and "type" set to 2, matching
 * the other counter redirects in every other way; a null context means no launch.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterRedirectType2Lambda(private val context: Context?,
    private val result: HttpResult<*>
) {
    fun invoke() {
        if (context != null) {
            val intent: Intent = Intent(context, LoginCounterActivity::class.java)
            val bundle: Bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
