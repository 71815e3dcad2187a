/*
 * Starts LoginCounterActivity with the result's code and type 2 as extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class CounterLoginType2Launcher(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    
    operator fun invoke() {
        // A null context makes the call return without launching anything.
        val ctx = context ?: return
        val intent = Intent(ctx, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 2)
        }
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
