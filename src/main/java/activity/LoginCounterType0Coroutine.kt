/*
 * Opens LoginCounterActivity with the result's code and a type of 0 as extras. It returns Unit
 * once the activity is started, or null without navigating when the receiver Context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**带上返回码与 type 0 进入 LoginCounterActivity，没有 Context 时不做任何事*/
suspend fun Context?.LoginCounterType0Coroutine(result: HttpResult<*>): Unit? {
    // Returning null here instead of Unit is the only sign that no activity was started.
    val context = this ?: return null
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    bundle.putInt("type", 0)
    intent.putExtras(bundle)
    context.startActivity(intent)
    return Unit
}
