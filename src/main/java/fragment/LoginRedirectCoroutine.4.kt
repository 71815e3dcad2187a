/*
 * Starts LoginActivity with the result's code as the "code" extra; unlike the counter redirect, no
 * type extra is sent.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun AccountPositionFragment.LoginRedirectCoroutine(
    context: Context?,
    result: HttpResult<*>
) {
    // A null context skips the launch silently.
    context?.run {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
