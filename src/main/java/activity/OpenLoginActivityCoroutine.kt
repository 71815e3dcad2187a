/*
 * Opens LoginActivity from a possibly null Context and passes the result's code under "code". A
 * null receiver yields null and starts nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun Context?.loginRedirectToTypeOneCoroutine(httpResult:HttpResult<*>): Unit?{
   return this?.let {
        Intent(this, LoginActivity::class.java).run {
            val bundle = Bundle()
            bundle.putInt("code", httpResult.code);
            this.putExtras(bundle)
            it.startActivity(this)
        }
    }
}
