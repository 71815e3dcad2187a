/*
 * Opens LoginCounterActivity with the result code and type 0. HttpResultHandler uses it for code
 * 402.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal class LoginCounterRedirectType0(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        // With a null context no activity starts.
        context?.let { appContext ->
            val intent = Intent(appContext, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // Type 0 tells this case apart from types 1 and 2, which open the same activity.
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            appContext.startActivity(intent)
        }
    }
}
