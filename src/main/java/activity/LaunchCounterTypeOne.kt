/*
 * Starts LoginCounterActivity with the result's code and a type of 1 in its extras bundle.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.LaunchCounterTypeOne(result: HttpResult<*>) {
    // A null receiver returns without starting anything.
    val context = this ?: return
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    bundle.putInt("type", 1)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
