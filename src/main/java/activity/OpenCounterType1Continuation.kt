/*
 * Opens LoginCounterActivity with the result's code and a type of 1 packed in a Bundle.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun openLoginActivity_OpenCounterType1Continuation(
    activity: Context?,
    httpResult: HttpResult<*>
) {
    activity?.let { ctx ->
        val intent = Intent(ctx, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        // This value, 1, is the only difference from the launchers for types 0 and 2.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
