/*
 * Opens the login screen from the given context and passes the result's code under the "code"
 * extra. When the context is null, nothing is started.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

private class LoginRedirectAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                }
                putExtras(bundle)
            }
            it.startActivity(intent)
        }
    }

}
