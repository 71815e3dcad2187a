/*
 * Opens LoginCounterActivity with the extra "code" taken from the result and "type" fixed at 0; a
 * null context skips the launch, and the result's msg is not passed on.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StartLoginCounterType0(context: Context?, result: HttpResult<Any>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
