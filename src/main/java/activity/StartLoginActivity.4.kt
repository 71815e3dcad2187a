/*
 * Opens LoginActivity with the HTTP result's code in the extras under "code"; nothing starts when
 * the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.StartLoginActivity(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent =
            Intent(context, LoginActivity::class.java)
        val b = Bundle()
        b.putInt("code", result.code)
        intent.putExtras(b)
        context.startActivity(intent)
    }
}
