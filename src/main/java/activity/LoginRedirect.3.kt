/*
 * Opens LoginActivity with only the result's code in its extras, with no type key, and does
 * nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun FirmBargainTRSActivity.loginRedirect(context: Context?, result: HttpResult<*>) {
    if (context == null) {
        return
    }
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
