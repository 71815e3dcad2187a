/*
 * Opens LoginCounterActivity with the failed result's code under "code" and a fixed "type" of 1,
 * the only difference from the type 0 and 2 launchers.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class LoginCounterType1Launcher(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        // A null context skips the launch.
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bl = Bundle()
            bl.putInt("code", result.code)
            bl.putInt("type", 1)
            intent.putExtras(bl)
            context.startActivity(intent)
        }
    }
}
