/*
 * Opens LoginCounterActivity with the response code under "code" and a fixed type of 2 under
 * "type" as extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenCounterActivityType2(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        // With a null context nothing is launched and no error is raised.
        context?.let {
            val intent = Intent(context, LoginCounterActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 2)
            })
            it.startActivity(intent)
        }
    }
}
