/*
 * Opens the login screen with the result's code under "code"; does nothing when the context is
 * null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun loginActivityLauncher(context: Context?, result: HttpResult<*>) {
    context?.let {
        it.startActivity(Intent(it, LoginActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code)
            })
        })
    }
}
