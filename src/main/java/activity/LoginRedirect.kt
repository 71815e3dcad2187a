/*
 * Opens LoginActivity with the result code in its extras; a null context starts nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun loginRedirect(context: Context?, data: HttpResult<*>) {
    val intent = context?.let { Intent(context, LoginActivity::class.java) }
    val bundle = Bundle()
    bundle.putInt("code", data.code)
    intent?.putExtras(bundle)
    context?.startActivity(intent)
}
