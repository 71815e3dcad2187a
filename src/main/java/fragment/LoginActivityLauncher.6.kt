/*
 * Opens LoginActivity with the failed result's code passed as the "code" extra.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class LoginActivityLauncher(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        // A null context makes run do nothing, so no screen opens.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bl = Bundle()
            bl.putInt("code", result.code)
            intent.putExtras(bl)
            context.startActivity(intent)
        }
    }
}
