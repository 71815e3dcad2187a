/*
 * Opens LoginActivity with the result's code as its only extra, and only when a context is
 * supplied.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(this.context, LoginActivity::class.java)
            val bundle = Bundle()
            // Unlike the counter launchers, this one adds no type extra.
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
