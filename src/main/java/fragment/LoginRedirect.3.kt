/*
 * Opens LoginActivity with only the result's code as an extra. RealInfoCaller runs it on the main
 * dispatcher for code 401 whether or not redirects are enabled.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginRedirect(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        // A null context returns without starting anything.
        val context = context ?: return
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
