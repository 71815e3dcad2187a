/*
 * Opens LoginActivity with the result's code placed in the extras under "code". When the context
 * is null, nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class NavigateToLoginLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    operator fun invoke() {
        context?.let { ctx ->

            Intent(ctx, LoginActivity::class.java).apply {
                // The code is added through a Bundle passed to putExtras.
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                }
                putExtras(bundle)
                ctx.startActivity(this)
            }
        }
    }
}
