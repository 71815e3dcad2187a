/*
 * Starts LoginCounterActivity with the result's code under "code" and a fixed "type" of 0; a null
 * context skips the launch without any error.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class LaunchLoginCounterType0Lambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    private suspend fun invoke() {
        context?.let {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // The type value is all that differs from the sibling launchers, which pass 1 and 2.
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
