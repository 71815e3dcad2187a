/*
 * Opens LoginCounterActivity with the result's code and a "type" extra, or does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginCounterType1(
    context: Context?,
    result: HttpResult<*>
) {
    context?.startActivity(
        Intent(context, LoginCounterActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putInt("code", result.code)
                    // fetchPositionDetail uses type 1 for code 1110301.
                    putInt("type", 1)
                }
            )
        }
    )
}
