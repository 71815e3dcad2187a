/*
 * Opens LoginCounterActivity with the extra "code" copied from the result and "type" set to 1;
 * nothing starts when the context is null, and msg is not forwarded.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StartLoginCounterType1(context: Context?, result: HttpResult<Any>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
