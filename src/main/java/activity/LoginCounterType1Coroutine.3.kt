/*
 * Opens LoginCounterActivity with the result's code and type 1 in its extras. invoke and run do
 * the same work, and both do nothing when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType1Coroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend operator fun invoke() {
        if (context != null) {
            val loginIntent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            // Only the numeric code is passed on, not the result's msg or data, so the opened
            // screen receives just code and type.
            loginBundle.putInt("code", result.code)
            loginBundle.putInt("type", 1)
            loginIntent.putExtras(loginBundle)
            context.startActivity(loginIntent)
        }
    }

    suspend fun run() {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
