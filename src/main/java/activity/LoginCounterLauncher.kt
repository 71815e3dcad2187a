/*
 * Starts LoginCounterActivity with extras code (from the response) and type 2, and does nothing
 * when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginCounterLauncher(context: Context?, response: HttpResult<*>) {
    context?.also {
        it.startActivity(Intent(it, LoginCounterActivity::class.java).also {
            it.putExtras(Bundle().also {
                it.putInt("code", response.code)
                it.putInt("type", 2)
            })
        })
    }
}
