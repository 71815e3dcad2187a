/*
 * Opens the login screen from any context, passing the response code as the "code" extra; a null
 * context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun openLogin(context: Context?, result: HttpResult<*>) {
    if (context == null) return
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle().apply {
        putInt("code", result.code)
    }
    intent.putExtras(bundle)
    context.startActivity(intent)
}
