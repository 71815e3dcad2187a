/*
 * Starts LoginCounterActivity with the response code and type 2 as extras. ApiCallerLambda uses it
 * for code 1100201 when showLogin is true, and nothing happens without a context.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType2Lambda(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
