/*
 * Starts LoginCounterActivity with the result's code under "code" and type 1 under "type". If the
 * context is null, nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.OpenLoginCounterType1(context: Context?, httpResult: HttpResult<*>) {
    context?.apply {
        Intent(this, LoginCounterActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putInt("code", httpResult.code)
            // Only this value differs from the type 0 and type 2 launchers.
            bundle.putInt("type", 1)
            this.putExtras(bundle)
        }.also {
            startActivity(it)
        }
    }
}
