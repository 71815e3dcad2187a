/*
 * Starts LoginCounterActivity with the result's code under "code" and 0 under "type"; when context
 * is null, run does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LaunchLoginCounterType0Task(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        context?.let {
            it.startActivity(
                Intent(it, LoginCounterActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    // The type value is the only difference from LaunchLoginCounterType1Task,
                    // which puts 1.
                    bundle.putInt("type", 0)
                    putExtras(bundle)
                }
            )
        }

    }
}
