/*
 * Opens LoginActivity with the result's code as the only extra, and does nothing when the context
 * is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class OpenLoginOnUnauthorizedAction(private val context: Context?, private val result: HttpResult<*>) {
    suspend fun run() {
        if (context != null) {
            val bundle = Bundle().apply { putInt("code", result.code) }
            context.startActivity(Intent(context, LoginActivity::class.java).apply { putExtras(bundle) })
        }
    }
}
