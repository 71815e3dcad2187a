/*
 * Opens LoginCounterActivity with the result's code under "code" and a type under "type". When the
 * context is null, nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class NavigateToLoginTypeLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    operator fun invoke() {
        context?.let { ctx ->

            Intent( ctx, LoginCounterActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                    // The type is always 0, whatever the result code.
                    putInt("type", 0)
                }
                putExtras(bundle)
                ctx.startActivity(this)
            }
        }
    }
}
