package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    /**
     * Opens LoginActivity with the result code under "code". Does nothing when context is null.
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
