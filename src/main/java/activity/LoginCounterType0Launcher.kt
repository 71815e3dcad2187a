/*
 * Opens LoginCounterActivity with the response code and type 0 as extras, and does nothing when no
 * context is given.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType0Launcher(val context: Context?, val result: HttpResult<*>) {
    fun launch() {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        // Only the result's code is forwarded; its payload is not passed on.
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
