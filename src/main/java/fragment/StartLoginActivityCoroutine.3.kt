/*
 * Starts LoginActivity with the result's code in the "code" extra. When context is null, nothing
 * happens.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun startLoginActivityCoroutine(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle().apply {
            // Only the code is passed on, and the result's data and message are dropped.
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
