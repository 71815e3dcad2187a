/*
 * Opens LoginCounterActivity from a context that may be null, passing the result's code and a type
 * of 1 as extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class StartLoginCounterTypeOneAction(private val context: Context?, private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null context skips the launch and makes invoke return null instead of Unit.
        return context?.run {
            val intent = Intent(this, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
