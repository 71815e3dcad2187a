/*
 * Starts LoginActivity from a nullable context, putting the result's code under "code"; a null
 * context starts nothing and yields null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun LoginActivityLauncher(
    context: Context?,
    result: HttpResult<*>
) = context?.let { ctx ->
    val intent = Intent(ctx, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    ctx.startActivity(intent)
}
