/*
 * Opens LoginActivity from a nullable Context, carrying the HttpResult code as the "code" extra.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun Context?.startLoginActivity(httpResult: HttpResult<*>) {
    // With a null receiver, nothing is started.
    this?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
