/*
 * Starts LoginActivity with only the result's code as an extra and no type, returning early when
 * the receiver is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.LaunchLoginWithCode(result: HttpResult<*>) {
    val context = this ?: return
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
