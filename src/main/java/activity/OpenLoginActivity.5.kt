/*
 * Starts LoginActivity with the result's code in the extras under the key "code". If the context
 * is null, nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.OpenLoginActivity(context: Context?, httpResult: HttpResult<*>) {
    context?.apply {
        Intent(this, LoginActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putInt("code", httpResult.code)
            this.putExtras(bundle)
        }.also {
            startActivity(it)
        }
    }
}
