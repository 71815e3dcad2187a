/*
 * Opens LoginCounterActivity with the result's code and a "type" extra, or does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginCounterType0(
    context: Context?,
    result: HttpResult<*>
) {
    context?.startActivity(
        Intent(context, LoginCounterActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putInt("code", result.code)
                    // fetchPositionDetail uses type 0 for code 402.
                    putInt("type", 0)
                }
            )
        }
    )
}
