/*
 * Opens LoginActivity with only the result's code as an extra; no type is sent.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun openLoginActivity_OpenLoginWithCodeContinuation(
    activity: Context?,
    httpResult: HttpResult<*>
) {
    // A null Context means nothing is launched.
    activity?.let { ctx ->
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
