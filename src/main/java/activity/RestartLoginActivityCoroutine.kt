/*
 * Starts LoginActivity with the response code as the code extra; with a null context it does
 * nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun restartLoginActivity(context: Context?, t: HttpResult<*>) {
    if (context != null) {
        val intentLogin = Intent(context, LoginActivity::class.java)
        val b = Bundle().apply {
            putInt("code", t.code)
        }
        intentLogin.putExtras(b)
        context.startActivity(intentLogin)
    }
}
