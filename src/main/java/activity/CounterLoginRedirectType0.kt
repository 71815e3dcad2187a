/*
 * Opens LoginCounterActivity with an extras Bundle that holds the result's code and a type of 0,
 * but only when a context is supplied.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.CounterLoginRedirectType0(
    context: Context?,
    result: HttpResult<*>
) {
    // If the context is null, nothing is launched and no error is raised.
    context?.also {
        val intent = Intent(it, LoginCounterActivity::class.java).also {
            it.putExtras(Bundle().also {
                it.putInt("code", result.code)
                it.putInt("type", 0)
            })
        }
        it.startActivity(intent)
    }
}
