/*
 * Opens LoginActivity with the result's code in the "code" extra, or does nothing when the context
 * is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginActivity(
    context: Context?,
    result: HttpResult<*>
) {
    context?.startActivity(
        Intent(context, LoginActivity::class.java).apply {
            putExtras(Bundle().apply { putInt("code", result.code) })
        }
    )
}
