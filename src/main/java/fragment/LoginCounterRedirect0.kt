/*
 * Opens LoginCounterActivity with the result's code and type 0 in its extras.
 * LoginCounterRedirect1 and LoginCounterRedirect2 differ only in passing type 1 or 2.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterRedirect0(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    operator fun invoke() {
        // A null context returns without opening anything or raising an error.
        if (context == null) {
            return
        }
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 0)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

}
