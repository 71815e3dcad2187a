/*
 * Starts LoginCounterActivity with the result's code and a "type" extra of 1. When the receiver
 * Context is null, it returns null and nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun Context?.loginCounterRedirectTypeOneCoroutine(httpResult:HttpResult<*>):Unit? {
    return this?.let {
        Intent(this, LoginCounterActivity::class.java).run {
            val bundle = Bundle()
            bundle.putInt("code", httpResult.code)
            bundle.putInt("type", 1)
            this.putExtras(bundle)
            it.startActivity(this)
        }
    }
}
