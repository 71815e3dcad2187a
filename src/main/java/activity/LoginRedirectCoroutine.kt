/*
 * Starts LoginActivity with only the result's code as an extra, with no type. It returns null and
 * does nothing when the receiver Context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**带上返回码进入登录页，没有 Context 时不做任何事*/
suspend fun Context?.LoginRedirectCoroutine(result: HttpResult<*>): Unit? {
    val context = this ?: return null
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
    return Unit
}
