package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    /**
     * Does nothing when context is null; otherwise opens LoginActivity with the result code under
     * "code".
     */
    operator fun invoke() {
        val ct = context ?: return
        val intent = Intent(ct, LoginActivity::class.java)
        val args = Bundle()
        args.putInt("code", result.code)
        intent.putExtras(args)
        ct.startActivity(intent)
    }
}
