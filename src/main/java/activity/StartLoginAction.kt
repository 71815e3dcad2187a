/*
 * Opens LoginActivity from a context that may be null, passing the result's code as the "code"
 * extra.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class StartLoginAction(private val context: Context?, private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // run yields null when the context is null, so nothing starts and the caller gets null
        // instead of Unit.
        return context?.run {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(Bundle().also { it.putInt("code", result.code) })
            startActivity(intent)
        }
    }
}
