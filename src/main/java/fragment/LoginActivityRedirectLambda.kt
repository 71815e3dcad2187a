/*
 * Opens LoginActivity from the supplied context, with the result's code stored in the extras under
 * "code"; when the context is null, no activity is started.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginActivityRedirectLambda(private val context: Context?,
    private val result: HttpResult<*>
) {
    fun invoke() {
        if (context != null) {
            val intent: Intent = Intent(context, LoginActivity::class.java)
    
            val bundle: Bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
    
            context.startActivity(intent)
        }
    }
}
