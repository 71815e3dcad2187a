/*
 * Opens LoginCounterActivity with the result's code and type 2 as extras. RealInfoCaller runs it
 * on the main dispatcher for code 1100201, but only when redirects are enabled.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginCounterRedirectTwo(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        // A null context skips the launch entirely.
        val context = context ?: return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 2)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
