/*
 * Starts LoginActivity from the given context and passes the result code in the "code" extra. A
 * null context makes run do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginActivityTask(
    private val context: Context?,
    private val result: HttpResult<Any>
) {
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
