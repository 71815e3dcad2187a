/*
 * Opens LoginCounterActivity carrying the result's code under "code" and type 1 under "type"; with
 * a null context nothing starts.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.StartLoginCounterType1(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent =
            Intent(context, LoginCounterActivity::class.java)
        val b = Bundle()
        b.putInt("code", result.code)
        // The type value is the only difference from the type-0 launch.
        b.putInt("type", 1)
        intent.putExtras(b)
        context.startActivity(intent)
    }
}
