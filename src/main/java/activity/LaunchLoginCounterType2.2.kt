/*
 * Starts LoginCounterActivity with extras holding the result code and type 2. Unlike the other
 * launchers, result is non-nullable. A null context skips the launch.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun LoginCounterType2Launcher(
    context: Context?, result: HttpResult<*>
) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        context.startActivity(intent.apply {
            this.putExtras(Bundle().apply {
                this.putInt("code", result.code)
                this.putInt("type", 2)
            })
        })
    }
}
