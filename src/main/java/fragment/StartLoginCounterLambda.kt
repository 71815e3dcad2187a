/*
 * Opens LoginCounterActivity with the HttpResult code under "code" and "type" fixed at 0; when the
 * context is null, nothing is launched.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

// 打开 LoginCounterActivity（type 0）
class StartLoginCounterLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // This value is the only difference from the type 1 launcher, so the target screen
            // tells the two cases apart by it.
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
