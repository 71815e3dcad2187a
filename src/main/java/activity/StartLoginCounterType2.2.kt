/*
 * Starts LoginCounterActivity carrying the result's code under "code" and the constant 2 under
 * "type"; a null context means no launch, and the result's msg is left out.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StartLoginCounterType2(context: Context?, result: HttpResult<Any>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
