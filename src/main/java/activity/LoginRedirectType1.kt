/*
 * Starts LoginCounterActivity with the result code under "code" and 1 under "type" in its extras;
 * a null context skips the launch entirely.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun LoginRedirectType1(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
