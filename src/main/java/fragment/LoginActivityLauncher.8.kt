/*
 * Opens LoginActivity from the given context, passing the result's code as an int extra under
 * "code"; launch does nothing when the context is null.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginActivityLauncher(private val context: Context?, private val result: HttpResult<*>) {
    fun launch() {
        context?.startActivity(Intent(context, LoginActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code)
            })
        })
    }
}
