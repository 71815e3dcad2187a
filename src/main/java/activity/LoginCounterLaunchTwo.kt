/*
 * Opens LoginCounterActivity with the result's code under "code" and 2 under "type".
 * LoginCounterLaunchOne is the same except that it puts 1.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginCounterLaunchTwo(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        // With a null context nothing is launched and no error is raised.
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
