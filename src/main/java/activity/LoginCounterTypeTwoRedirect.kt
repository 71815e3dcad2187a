/*
 * Opens LoginCounterActivity with the response code under "code" and type 2 under "type"; a null
 * context skips it. handleResponse calls it for code 1100201.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginCounterTypeTwoRedirect(context: Context?, data: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", data.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
