/*
 * Opens LoginCounterActivity with the result's code and type 2 in its extras; nothing happens when
 * context is null, and invoke is the only entry point.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType2Coroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend operator fun invoke() {
        if (context != null) {
            val loginIntent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", result.code)
            loginBundle.putInt("type", 2)
            loginIntent.putExtras(loginBundle)
            context.startActivity(loginIntent)
        }
    }
}
