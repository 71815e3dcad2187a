/*
 * Starts LoginCounterActivity, passing the result's code and type 2 in a Bundle; a null context
 * means no activity is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openCounterActivityTypeTwoCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // Callers pick this launcher for the type 2 counter login, matching error code 1100201 in
        // the search request.
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
