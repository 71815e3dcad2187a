/*
 * Starts LoginCounterActivity from the given context with extras holding the result code and type
 * 0. A null context makes the call do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun LoginCounterType0Launcher(
    context: Context?, result: HttpResult<*>?
) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        context.startActivity(intent.apply {
            this.putExtras(Bundle().apply {
                this.putInt("code", result!!.code)
                this.putInt("type", 0)
            })
        })
    }
}
