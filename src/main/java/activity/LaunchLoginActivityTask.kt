/*
 * Starts LoginActivity with the result's code in a Bundle under "code"; when context is null, run
 * does nothing and raises no error.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LaunchLoginActivityTask(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        context?.let {
            it.startActivity(
                Intent(it, LoginActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    putExtras(bundle)
                }
            )
        }

    }
}
