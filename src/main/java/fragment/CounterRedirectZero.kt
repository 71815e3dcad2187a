/*
 * Opens LoginCounterActivity with the result code under "code" and 0 under "type". A null context
 * returns before any intent is built.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun CapitalAccountFragment.Companion.CounterRedirectZero(
    context: Context?,
    result: HttpResult<*>,
) {
    if (context == null) return

    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    // This type value is the only difference from the other counter redirects.
    bundle.putInt("type", 0)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
