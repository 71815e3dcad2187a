/*
 * Opens LoginCounterActivity with "code" taken from the result and "type" set to 1. When context
 * is null, no activity is started.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun startLoginCounterTypeOneCoroutine(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            // This type value is the only difference from startLoginCounterCoroutine, which sends
            // 0.
            putInt("type", 1)
        }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
