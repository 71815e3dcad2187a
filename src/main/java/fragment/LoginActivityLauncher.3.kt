/*
 * Starts LoginActivity with only the result's code as an extra, and does nothing when the context
 * is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginActivityLauncher(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    
    operator fun invoke() {
        val ctx = context ?: return
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
