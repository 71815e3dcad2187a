/*
 * Opens LoginActivity with the result's code as its only extra. It returns Unit after starting the
 * activity, or null without doing anything when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LaunchLoginActivitySuspend(private val context: Context?,
                                 private val result: HttpResult<*>) {

    suspend operator fun invoke(): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
