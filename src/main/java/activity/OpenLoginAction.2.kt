/*
 * Opens LoginActivity and passes along the result's code under "code". It does nothing when
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        val ctx = context ?: return
        val intent = Intent(ctx, LoginActivity::class.java).apply {
            putExtras(Bundle().apply { putInt("code", result.code) })
        }
        ctx.startActivity(intent)
    }
}
