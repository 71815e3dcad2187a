/*
 * Starts LoginCounterActivity with the result's code and a "type" of 1 in its extras; a null
 * context starts nothing and yields null.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun LoginCounterTypeLauncher(
    context: Context?,
    result: HttpResult<*>
) = context?.let { ctx ->
    val intent = Intent(ctx, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    bundle.putInt("type", 1)
    intent.putExtras(bundle)
    ctx.startActivity(intent)
}
