/*
 * Starts LoginCounterActivity with the result's code and a type of 0 packed into a Bundle of
 * extras.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

class LoginCounterTypeZeroLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    /**
     * Yields Unit after startActivity is called, or null without any launch when the context is
     * null.
     */
    operator fun invoke(scope: CoroutineScope): Unit? = if (context != null) {
        Intent(context, LoginCounterActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putInt("code", result.code)
                    // Type 0 separates this launch from the type 1 and type 2 variants.
                    putInt("type", 0)
                }
            )
        }.also { context.startActivity(it) }
        Unit
    } else {
        null
    }
}
