/*
 * Opens LoginCounterActivity with the result's code and a type of 2 as extras, and does nothing
 * when no context was given.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterType2Lambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        // A null context skips the launch entirely, with no fallback.
        context?.let {
            val intent = Intent(this.context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
