/*
 * Opens LoginActivity with only the result's code as an extra, skipping it when the context is
 * null. These are the same steps as the 401 branch in ApiRequestCoroutine.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class LoginRedirectAction(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle().also {
                it.putInt("code", result.code)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
