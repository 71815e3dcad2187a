/*
 * Opens LoginCounterActivity with the result's code and a "type" extra, or does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginCounterType2(
    context: Context?,
    result: HttpResult<*>
) {
    context?.startActivity(
        Intent(context, LoginCounterActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putInt("code", result.code)
                    // fetchPositionDetail uses type 2 for code 1100201.
                    putInt("type", 2)
                }
            )
        }
    )
}
