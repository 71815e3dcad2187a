/*
 * Starts LoginCounterActivity with the response code and type 0 as extras. ApiCallerLambda uses it
 * for code 402 when showLogin is true, and a null context makes run() do nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType0Lambda(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
