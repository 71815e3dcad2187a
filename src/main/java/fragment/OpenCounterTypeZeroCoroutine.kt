/*
 * Opens LoginCounterActivity with the response code and type 0. Nothing happens when the context
 * is null.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openCounterTypeZeroCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // This value is the only difference from openCounterTypeOneCoroutine.
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
