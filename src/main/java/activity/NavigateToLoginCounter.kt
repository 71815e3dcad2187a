/*
 * Opens LoginCounterActivity with the result's code under "code" and a type of 2 under "type";
 * run() does nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class NavigateToLoginCounter(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        val c = context ?: return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        c.startActivity(intent)
    }
}
