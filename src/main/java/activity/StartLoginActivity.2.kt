/*
 * Opens LoginActivity from the given context, putting the result's code into the extras under
 * "code"; a null context means nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StartLoginActivity(context: Context?, result: HttpResult<Any>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
