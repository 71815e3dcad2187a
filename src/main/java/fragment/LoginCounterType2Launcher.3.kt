/*
 * Opens LoginCounterActivity with integer extras "code" (the HTTP result code) and "type" set to
 * 2; fetchMarketCn calls it for code 1100201, and a null context skips it.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginCounterType2Launcher(context: Context?, httpResult: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
