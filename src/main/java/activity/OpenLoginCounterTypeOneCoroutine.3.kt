/*
 * Opens the same counter login screen but with type 1, which the quote fetch uses for code
 * 1110301; a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun openLoginCounterTypeOne(context: Context?, result: HttpResult<*>) {
    if (context == null) return
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle().apply {
        putInt("code", result.code)
        putInt("type", 1)
    }
    intent.putExtras(bundle)
    context.startActivity(intent)
}
