/*
 * Launches LoginCounterActivity with the result's code and a type of 1 as bundle extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun Context?.loginCounterOneCoroutine(result : HttpResult<*>) {
    // A null receiver returns without launching anything.
    this ?: return
    val intent = Intent(this, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    bundle.putInt("type", 1)
    intent.putExtras(bundle)
    startActivity(intent)
}
