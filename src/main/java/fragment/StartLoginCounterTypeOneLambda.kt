/*
 * Opens LoginCounterActivity with the HttpResult code under "code" and "type" fixed at 1; a null
 * context skips the launch entirely.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * 打开 LoginCounterActivity（type 1）
 */
class StartLoginCounterTypeOneLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // Set to 1 where the other launcher uses 0, so the receiving screen can tell which
            // path opened it.
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
