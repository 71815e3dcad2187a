/*
 * Opens LoginCounterActivity with the result code as "code" and a fixed "type" of 0, where
 * apiCallCoroutine sends 1 or 2; a null context does nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun gateLoginCounterLauncher(activity: Context?, result: HttpResult<*>) {
    activity?.startActivity(Intent(activity, LoginCounterActivity::class.java).apply {
        putExtras(Bundle().apply {
            putInt("code", result.code)
            putInt("type", 0)
        })
    })
}
