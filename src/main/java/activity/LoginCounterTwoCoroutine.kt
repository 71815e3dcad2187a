/*
 * Launches LoginCounterActivity with the result's code and a type of 2 as bundle extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun Context?.loginCounterTwoCoroutine(result: HttpResult<*>) {
    // A null receiver returns without launching anything.
    this ?: return
    val intent = Intent(this, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    bundle.putInt("type", 2)
    intent.putExtras(bundle)
    startActivity(intent)
}
