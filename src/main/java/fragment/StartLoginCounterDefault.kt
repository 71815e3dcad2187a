/*
 * Opens LoginCounterActivity with the result's code and a type of 0 in the extras.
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
class StartLoginCounterDefault(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        // A null context skips the launch without any message.
        context?.run {
            startActivity(
                Intent(this, LoginCounterActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    // The receiving activity can read this to tell launches apart; the other
                    // launchers send 1 or 2.
                    bundle.putInt("type", 0)
                    putExtras(bundle)
                }
            )
        }
    }
}
