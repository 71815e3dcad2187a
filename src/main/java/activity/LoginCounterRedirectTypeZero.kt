/*
 * Opens LoginCounterActivity with the result's code and a type of 0 in its extras, and does
 * nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun FirmBargainTRSActivity.loginCounterRedirectTypeZero(context: Context?, result: HttpResult<*>) {
    if (context == null) {
        return
    }
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    bundle.putInt("type", 0)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
