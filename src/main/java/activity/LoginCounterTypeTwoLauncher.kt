/*
 * Starts LoginCounterActivity for a server result when invoked, putting the result's code under
 * "code" and 2 under "type" in the intent's extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

/**
 * 计数器登陆页启动器 2
 */
class LoginCounterTypeTwoLauncher(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With a null context, nothing is built or started.
        context?.also { context ->
            val intent = Intent(this.context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
