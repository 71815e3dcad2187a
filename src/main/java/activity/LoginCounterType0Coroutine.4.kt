/*
 * Starts LoginCounterActivity with the response code and type 0 as extras; with a null context
 * nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginCounterType0(context: Context?, t: HttpResult<*>) {
    if (context != null) {
        val intentLoginTip = Intent(context, LoginCounterActivity::class.java)
        val b = Bundle().apply {
            putInt("code", t.code)
            // Type 0 distinguishes this launch from loginCounterType1 and loginCounterType2.
            putInt("type", 0)
        }
        intentLoginTip.putExtras(b)
        context.startActivity(intentLoginTip)
    }
}
