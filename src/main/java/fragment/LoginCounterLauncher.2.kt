/*
 * Opens LoginCounterActivity from the given context with the result's code under "code" and a
 * fixed type of 0; launch does nothing when the context is null.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginCounterLauncher(private val context: Context?, private val result: HttpResult<*>) {
    fun launch() {
        context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 0)
            })
        })
    }
}
