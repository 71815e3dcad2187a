/*
 * Opens LoginCounterActivity from any Context, passing the HttpResult code as "code" and 0 as
 * "type"; with a null context, navigate returns without starting anything.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterNavigator(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun navigate() {
        context ?: return

        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 0)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
