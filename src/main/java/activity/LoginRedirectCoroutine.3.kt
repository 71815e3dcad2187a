/*
 * Launches LoginActivity with the result's code as its only extra, and does nothing when the
 * Context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun Context?.loginRedirectCoroutine(result : HttpResult<*>) {
    this ?: return
    val intent = Intent(this, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    startActivity(intent)
}
