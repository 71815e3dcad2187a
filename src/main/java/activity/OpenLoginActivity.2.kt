/*
 * Opens LoginActivity with the result code as its only extra, and returns without starting
 * anything when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend  fun FirmBargainActivity.openLoginActivity(
    context: Context?,
    result: HttpResult<*>
) {
    if (context == null) {
        return
    }
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    // fetchFareData sends results with code 401 here.
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
