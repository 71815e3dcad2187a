/*
 * Opens the counter login screen with the response code and type 0 as extras, which the quote
 * fetch uses for code 402; a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun openLoginCounter(context: Context?, result: HttpResult<*>) {
    if (context == null) return
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle().apply {
        putInt("code", result.code)
        putInt("type", 0)
    }
    intent.putExtras(bundle)
    context.startActivity(intent)
}
