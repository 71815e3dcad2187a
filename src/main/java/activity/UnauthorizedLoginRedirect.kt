/*
 * Opens LoginActivity with the result code in a "code" extra. HttpResultHandler starts it for 401
 * on the main dispatcher.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal class UnauthorizedLoginRedirect(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        // When the context is null the redirect does nothing.
        context?.let { appContext ->
            val intent = Intent(appContext, LoginActivity::class.java)
            val bundle = Bundle()
            // Unlike the login-counter redirects, no type extra is added.
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            appContext.startActivity(intent)
        }
    }
}
