/*
 * Opens LoginActivity with the result's code in the extras under "code"; a null context makes
 * run() do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class NavigateToLogin(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        val c = context ?: return
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        c.startActivity(intent)
    }
}
