/*
 * Starts LoginCounterActivity with the result's code and a type extra of 0, doing nothing when the
 * context is null. These are the same steps as the 402 branch in ApiRequestCoroutine.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * invoke is marked suspend but never suspends and switches no dispatcher.
 */
internal class LoginCounterType0Launcher(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke(){
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle().also {
                it.putInt("code", result.code)
                it.putInt("type", 0)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
