/*
 * Opens LoginCounterActivity with a Bundle holding the HttpResult's code and a type value of 2.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun openCounterActivityTypeTwoCoroutine(context: Context?, result: HttpResult<*>) {
    // With a null context the safe call skips everything, so no intent is built or started.
    context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
        putExtras(Bundle().apply {
            putInt("code", result.code)
            putInt("type", 2)
        })
    })
}
