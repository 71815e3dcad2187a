/*
 * Opens LoginCounterActivity with the result code and a fixed type of 2 as extras; a null context
 * skips it.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal object LoginRedirectTask {
    fun run(context: Context?, result: HttpResult<*>?) {
        if (context == null) {
            return
        }
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        // With a non-null context, result must not be null, or the !! throws.
        bundle.putInt("code", result!!.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
