/*
 * Opens LoginCounterActivity with the result's code and type 0 as extras. It returns Unit once the
 * activity is started, or null without doing anything when the context is null, so callers can
 * tell whether it ran.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LaunchCounterType0Suspend(private val context: Context?,
                                private val result: HttpResult<*>) {

    suspend operator fun invoke(): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
