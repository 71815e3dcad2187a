/*
 * Opens LoginCounterActivity with the result's code and type 0 as extras, and does nothing when
 * the context is null; LogoutCaller runs it on the main dispatcher for code 402.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType0Starter(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // Type 0 separates this case from types 1 and 2, which LogoutCaller sends for other
            // codes.
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
