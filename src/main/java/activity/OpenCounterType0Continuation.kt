/*
 * Opens LoginCounterActivity, passing the result's code and a type of 0 as Intent extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun openLoginActivity_OpenCounterType0Continuation(
    activity: Context?,
    httpResult: HttpResult<*>
) {
    // A null Context skips the launch silently, so nothing is started or reported.
    activity?.let { ctx ->
        val intent = Intent(ctx, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
