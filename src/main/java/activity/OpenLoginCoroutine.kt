/*
 * Starts LoginActivity with the HTTP result's code in a Bundle under "code". With a null context
 * nothing starts and the call returns null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class OpenLoginCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
            // Unit tells the caller the activity was started, while null means no context was
            // available.
            return Unit
        }
        return null
    }
}
