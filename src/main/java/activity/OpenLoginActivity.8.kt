package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

/**
 *跳转到登录页
 */
class OpenLoginActivity(private val context: Context?, private val result: HttpResult) {

    /**
     * Returns null and starts nothing when context is null, so callers can tell whether login was
     * opened.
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
