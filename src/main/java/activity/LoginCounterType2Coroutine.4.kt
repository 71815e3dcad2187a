/*
 * Starts LoginCounterActivity with the response code and type 2 as extras; with a null context
 * nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginCounterType2(context: Context?, t: HttpResult<*>) {
    if (context != null) {
        val intentLoginTip = Intent(context, LoginCounterActivity::class.java)
        val b = Bundle().apply {
            putInt("code", t.code)
            // Type 2 distinguishes this launch from loginCounterType0 and loginCounterType1.
            putInt("type", 2)
        }
        intentLoginTip.putExtras(b)
        context.startActivity(intentLoginTip)
    }
}
