/*
 * Starts LoginCounterActivity with the result's code and a fixed type of 0 in its extras. A null
 * context skips everything, because the safe call never evaluates the Intent argument.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class NavigateToLoginCounterCoroutine(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 0)
            })
        })
    }
}
