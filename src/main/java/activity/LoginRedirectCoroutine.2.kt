/*
 * Starts LoginActivity with the result's code as its only extra. The launch can be made through
 * run() or by calling the instance from a coroutine, and both paths build the same intent.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Does the same as run() but can only be called from a suspend context. The null check lets
     * the private val context be smart-cast for the Intent and startActivity calls.
     */
    suspend operator fun invoke() {
        if (context != null) {
            val loginIntent = Intent(context, LoginActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", result.code)
            loginIntent.putExtras(loginBundle)
            context.startActivity(loginIntent)
        }
    }
}
