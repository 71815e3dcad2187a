/*
 * Opens LoginActivity with just the result's code in a Bundle, unlike the counter redirects, which
 * also add a type.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.LoginRedirectWithCode(context: Context?, result: HttpResult<*>) {
    // A null context means no activity starts.
    context?.also {
        val intent = Intent(it, LoginActivity::class.java).also {
            it.putExtras(Bundle().also {
                it.putInt("code", result.code)
            })
        }
        it.startActivity(intent)
    }
}
