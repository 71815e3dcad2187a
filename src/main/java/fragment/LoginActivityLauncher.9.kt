/*
 * Opens LoginActivity with the HTTP result code as the integer extra "code"; a null context skips
 * the launch without error.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginActivityLauncher(context: Context?, httpResult: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
