/*
 * Opens LoginActivity with only the response code under "code"; unlike the counter screens, no
 * type extra is sent.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginActivity(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        // A null context launches nothing.
        context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtras(Bundle().apply { putInt("code", result.code) })
            it.startActivity(intent)
        }
    }
}
