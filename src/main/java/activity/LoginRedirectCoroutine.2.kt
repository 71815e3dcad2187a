package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult
) {
    /**
     * Does nothing if context is null; LoginActivity gets the result code under "code".
     */
    fun run() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
