/*
 * Opens LoginActivity with the result code under "code" in its extras. Three entry points build
 * the same intent, and each does nothing when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class LoginRedirectAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        val ct = context ?: return
        val intent = Intent(ct, LoginActivity::class.java)
        val args = Bundle()
        args.putInt("code", result.code)
        intent.putExtras(args)
        ct.startActivity(intent)
    }

    /**
     * Same launch as invoke(); context can be used directly after the null check because a private
     * val smart-casts.
     */
    fun perform() {
        if (context == null) return
        val loginIntent = Intent(context, LoginActivity::class.java)
        val data = Bundle().apply {
            putInt("code", result.code)
        }
        loginIntent.putExtras(data)
        context.startActivity(loginIntent)
    }

    /**
     * Returns null when context is null, otherwise Unit after starting the activity; the scope
     * argument plays no part in the launch.
     */
    suspend fun invoke(scope: CoroutineScope): Unit? {
        return context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
