package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    fun perform() {
        // A null context makes this a no-op; only the result code is forwarded.
        if (context == null) return
        val loginIntent = Intent(context, LoginActivity::class.java)
        val data = Bundle().apply {
            putInt("code", result.code)
        }
        loginIntent.putExtras(data)
        context.startActivity(loginIntent)
    }
}
