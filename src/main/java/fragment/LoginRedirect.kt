/*
 * Opens LoginActivity with only the result code under "code". Unlike the counter redirects, it
 * adds no "type" extra, and a null context skips it.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun CapitalAccountFragment.Companion.LoginRedirect(
    context: Context?,
    result: HttpResult<*>,
) {
    if (context == null) return

    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
