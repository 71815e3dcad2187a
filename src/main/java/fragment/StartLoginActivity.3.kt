/*
 * Opens LoginActivity with the result's code in the extras under "code".
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 开启登录页面
 */
class StartLoginActivity(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        // A null context skips the launch; run makes the context the receiver for startActivity
        // and the Intent.
        context?.run {
            startActivity(
                Intent(this, LoginActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    putExtras(bundle)
                }
            )
        }
    }
}
