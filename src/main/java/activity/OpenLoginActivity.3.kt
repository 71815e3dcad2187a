/*
 * Opens LoginActivity and passes the result's code as the Int extra "code". All four entry points
 * build the same intent. Each one does nothing when the context is null, so a caller can use any
 * of them.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

/**
 * 跳转登录
 */
class OpenLoginActivity(private val context: Context?, private val result: HttpResult<*>) {

    fun execute() {
        // apply makes the context the receiver, so the bare startActivity call below runs on it.
        context?.apply {
            val toAttest = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            toAttest.putExtras(bundle)
            startActivity(toAttest)
        }
    }

    fun run() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                }
                putExtras(bundle)  
            }
            it.startActivity(intent)
        }
    }


    /**
     * Lets an instance be called like a function, for example OpenLoginActivity(ctx, result)().
     */
    operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }


    /**
     * Returns Unit after starting the activity and null when the context is null, so a caller can
     * tell whether navigation happened. The scope argument is not read.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
