/*
 * Starts LoginCounterActivity with the response code and a type of 2 as extras, skipping the
 * launch when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.CounterLoginRedirectType2(
    context: Context?,
    result: HttpResult<*>
) {
    context?.also {
        val intent = Intent(it, LoginCounterActivity::class.java).also {
            it.putExtras(Bundle().also {
                it.putInt("code", result.code)
                // The type value, 2 here, is the only difference from the type 0 and type 1
                // redirects.
                it.putInt("type", 2)
            })
        }
        it.startActivity(intent)
    }
}
