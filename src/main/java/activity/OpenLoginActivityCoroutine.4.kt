/*
 * Opens LoginActivity with only the HttpResult's code in its extras, and no type value.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun openLoginActivityCoroutine(context: Context?, result: HttpResult<*>) {
    // A null context means nothing is launched.
    context?.startActivity(Intent(context, LoginActivity::class.java).apply {
        putExtras(Bundle().apply {
            putInt("code", result.code)
        })
    })
}
