/*
 * Opens LoginCounterActivity with integer extras "code" (the HTTP result code) and "type" set to
 * 1; fetchMarketCn calls it for code 1110301, and a null context skips it.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginCounterType1Launcher(context: Context?, httpResult: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
