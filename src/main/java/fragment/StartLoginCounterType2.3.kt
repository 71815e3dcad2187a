/*
 * Opens LoginCounterActivity with the result's code and a type of 2 in the extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 开启登录面板
 */
class StartLoginCounterType2(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        // When the context is null, the call does nothing.
        context?.run {
            startActivity(
                Intent(this, LoginCounterActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    // Type 2 separates this launch from the launchers that send 0 or 1 under the
                    // same key.
                    bundle.putInt("type", 2)
                    putExtras(bundle)
                }
            )
        }
    }
}
