/*
 * Opens LoginActivity with the result's code in the "code" extra. When context is null, invoke
 * does nothing and no activity is started.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 启动登录重定向 Activity。
 */
class LoginRedirectLauncher(
    private val context: Context?,
    private val result: HttpResult<Any>
) {
    fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
            })
            it.startActivity(intent)
        }
    }
}
