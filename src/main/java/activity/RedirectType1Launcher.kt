/*
 * Starts the login counter screen, putting the result's code and type 1 into the intent extras. If
 * no context is given, nothing is launched.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class RedirectType1Launcher(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun launch() {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
