/*
 * Opens LoginActivity from the given context, passing the response's code under the extra key
 * "code"; when context is null, nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun redirectToLogin(context: Context?, resultResponse: HttpResult<*>) {
    run {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", resultResponse.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
