/*
 * Launches LoginCounterActivity with the result's code and a type of 0 as bundle extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun Context?.loginCounterZeroCoroutine(result: HttpResult<*>) {
    this ?: return
    val intent = Intent(this, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    // Only this type value differs from the one and two variants.
    bundle.putInt("type", 0)
    intent.putExtras(bundle)
    startActivity(intent)
}
