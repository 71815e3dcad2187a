/*
 * Starts LoginActivity with the HttpResult code as its only extra. Unlike the LoginCounter
 * classes, it adds no type value.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

class LoginRedirectLambda(
    private val context: Context?,
    private val result: HttpResult
) {
    /**
     * Result is Unit if the activity was started and null if context was null, so a caller can
     * tell the two cases apart.
     */
    operator fun invoke(scope: CoroutineScope): Unit? = if (context != null) {
        Intent(context, LoginActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putInt("code", result.code)
                }
            )
        }.also { context.startActivity(it) }
        Unit
    } else {
        null
    }
}
