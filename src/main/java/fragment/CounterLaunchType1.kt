/*
 * Starts LoginCounterActivity with the result's code and type 1 as extras. PageListLoader builds
 * it for code 1110301 when allowRetry is true. A null context makes run return without launching
 * anything.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class CounterLaunchType1(
    val context: Context?,
    val result: HttpResult<*>
) {
    fun run() {
        if (context == null) {
            return
        }
        val loginActivityIntent = Intent(context, LoginCounterActivity::class.java)

        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        loginActivityIntent.putExtras(bundle)
        context.startActivity(loginActivityIntent)
    }
}
