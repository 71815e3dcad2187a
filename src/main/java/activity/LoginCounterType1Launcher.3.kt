/*
 * Opens LoginCounterActivity, passing the result's code as "code" and type 1.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun Context?.startLoginCounterType1(httpResult: HttpResult<*>) {
    // A null Context skips the launch entirely.
    this?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        // This fixed type is the launcher's sole distinguishing value.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
