/*
 * Starts LoginCounterActivity with the result's code and a fixed type of 1 as its extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LaunchCounterType1(private val context: Context?, private val result: HttpResult<*>) {
    fun handle() {
        // When the context is null, no activity is started and nothing is reported.
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
