/*
 * Starts LoginActivity with the result's code as its only extra, with no type.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class OpenLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
    /**
     * With a null context nothing launches and invoke returns null.
     */
    operator fun invoke() = context?.run {
        val loginIntent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        loginIntent.putExtras(bundle)
        startActivity(loginIntent)
    }
}
