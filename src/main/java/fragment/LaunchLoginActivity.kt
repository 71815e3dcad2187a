/*
 * Opens LoginActivity from the given context with the result's code as the "code" extra; a null
 * context does nothing, and result must then be non-null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

object LaunchLoginActivity {
    fun run(context: Context?, result: HttpResult<*>?) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result!!.code)
            intent.putExtras(bundle)
            context!!.startActivity(intent)
        }
    }
}
