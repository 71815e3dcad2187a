package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType0Coroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    /**
     * Opens LoginCounterActivity with the code and type 0. FetchGearListCoroutine sends type 0 for
     * code 402. Does nothing when context is null.
     */
    suspend operator fun invoke() {
        if (context != null) {
            val loginIntent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", result.code)
            loginBundle.putInt("type", 0)
            loginIntent.putExtras(loginBundle)
            context.startActivity(loginIntent)
        }
    }
}
