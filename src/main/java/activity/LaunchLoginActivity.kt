/*
 * Starts LoginActivity with the result's code as its only extra; handle and start build identical
 * intents, and both do nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LaunchLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
    fun handle() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    fun start() {
        // Inside let, the private val context is smart-cast to non-null, so it can be used
        // directly.
        context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
