/*
 * Opens LoginActivity for a failed request, passing the result's code as the "code" extra.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class ReLoginLauncher(
    private val context: Context?,
    private val result: HttpResult<*>,
) {

    /**
     * Does nothing when context is null, and adds no type extra.
     */
    fun launch() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
