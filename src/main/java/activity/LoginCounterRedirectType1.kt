/*
 * Opens LoginCounterActivity with the result code and type 1. HttpResultHandler uses it for code
 * 1110301.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal class LoginCounterRedirectType1(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        // A null context means no activity is started.
        context?.let { appContext ->
            val intent = Intent(appContext, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // Type 1 is the marker that sets this redirect apart from types 0 and 2.
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            appContext.startActivity(intent)
        }
    }
}
