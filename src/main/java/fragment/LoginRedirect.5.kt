/*
 * Starts LoginActivity with the result's code as its only extra, with no type. PageListLoader
 * builds one for code 401. A null context makes run return without launching anything.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirect(
    val context: Context?,
    val result: HttpResult<*>
) {
    fun run() {
        if (context == null) {
            return
        }
        val loginActivityIntent = Intent(context, LoginActivity::class.java)

        val bundle = Bundle()
        bundle.putInt("code", result.code)
        loginActivityIntent.putExtras(bundle)
        context.startActivity(loginActivityIntent)
    }
}
