/*
 * Opens LoginActivity carrying the response code as the "code" extra, with no "type" extra. A null
 * context skips the launch and yields null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirectCoroutine(context: Context?, response: HttpResult<*>) = context?.let {
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", response.code)
    intent.putExtras(bundle)
    it.startActivity(intent)
}
