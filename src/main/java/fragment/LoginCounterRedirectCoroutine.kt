/*
 * Starts LoginCounterActivity from the given context, passing the result's code and a type of 0 as
 * extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun AccountPositionFragment.LoginCounterRedirectCoroutine(
    context: Context?,
    result: HttpResult<*>
) {
    // A null context skips the launch without error.
    context?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
