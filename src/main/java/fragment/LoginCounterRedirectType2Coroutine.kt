/*
 * Launches LoginCounterActivity with extras "code", taken from the response, and "type" set to 2.
 * If context is null, no activity starts and null is returned.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginCounterRedirectType2Coroutine(context: Context?, response: HttpResult<*>) = context?.let {
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", response.code)
    bundle.putInt("type", 2)
    intent.putExtras(bundle)
    it.startActivity(intent)
}
