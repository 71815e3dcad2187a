/*
 * Starts LoginActivity with the server result's code under the "code" extra when invoked; no
 * "type" extra is added, and a null context skips the launch.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

/**
 * 登陆页启动器
 */
class LoginLauncher(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        context?.also { context ->
            val intent = Intent(this.context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
