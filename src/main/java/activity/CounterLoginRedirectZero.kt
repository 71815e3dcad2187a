/*
 * Opens LoginCounterActivity with the result code and type 0 in its extras; a null context starts
 * nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun counterLoginRedirectZero(context: Context?, data: HttpResult<*>) {
    val intent = context?.let { Intent(context, LoginCounterActivity::class.java) }
    val bundle = Bundle()
    bundle.putInt("code", data.code)
    bundle.putInt("type", 0)
    intent?.putExtras(bundle)
    context?.startActivity(intent)
}
