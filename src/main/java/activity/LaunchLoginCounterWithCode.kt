/*
 * Opens LoginCounterActivity with the result's code and a type of 0 as extras, the same extras the
 * 402 branch of callApi builds, and does nothing when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun launchLoginCounterWithCode(context: Context?, result: HttpResult<*>) {
    if (context == null) {
        return
    }
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle().apply {
        putInt("code", result.code)
        putInt("type", 0)
    }
    intent.putExtras(bundle)
    context.startActivity(intent)
}
