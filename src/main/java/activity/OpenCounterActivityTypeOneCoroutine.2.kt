/*
 * Launches LoginCounterActivity with the result's code and a type of 1 as extras, and does nothing
 * when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openCounterActivityTypeOneCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // The type value 1 is the only difference from the type 0 and type 2 launchers.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
