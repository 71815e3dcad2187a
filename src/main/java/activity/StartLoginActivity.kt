/*
 * Opens LoginActivity with the result's code passed as the "code" extra. It does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginActivity(private val context: Context?,private val result: HttpResult<*>) {
    fun run() {
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
    }

}
