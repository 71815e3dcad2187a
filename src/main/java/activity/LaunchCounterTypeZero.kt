/*
 * Starts LoginCounterActivity with the result's code and type 0 as extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.LaunchCounterTypeZero(result: HttpResult<*>) {
    // With a null receiver it returns early, so callers may pass a Context that may be absent.
    val context = this ?: return
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    bundle.putInt("type", 0)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
