/*
 * Opens LoginActivity from the given context with the result code in the "code" extra; with a null
 * context nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

// 跳转 LoginActivity，并带上返回码
internal class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend fun run() {
        if (context == null) return
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
