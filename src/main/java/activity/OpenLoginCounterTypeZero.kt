/*
 * Opens LoginCounterActivity with the result's code and type 0. It does nothing when context is
 * null, and the extras differ from the sibling launchers only in type.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginCounterTypeZero(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        val ctx = context ?: return
        val intent = Intent(ctx, LoginCounterActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code); putInt("type", 0)
            })
        }
        ctx.startActivity(intent)
    }
}
