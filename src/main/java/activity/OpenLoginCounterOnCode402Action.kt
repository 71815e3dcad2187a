/*
 * Opens LoginCounterActivity with the result's code and type 0 in the extras, and does nothing
 * when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class OpenLoginCounterOnCode402Action(private val context: Context?, private val result: HttpResult<*>) {
    suspend fun run() {
        if (context != null) {
            val bundle = Bundle().apply {
                putInt("code", result.code)
                // Type 0 is fixed here, whatever code the result carries.
                putInt("type", 0)
            }
            context.startActivity(Intent(context, LoginCounterActivity::class.java).apply { putExtras(bundle) })
        }
    }
}
