/*
 * Opens LoginActivity from the given context and passes the result code as the "code" extra; a
 * null context makes it do nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun gateLoginActivityLauncher(activity: Context?, result: HttpResult<*>) {
    activity?.startActivity(Intent(activity, LoginActivity::class.java).apply {
        putExtras(Bundle().apply {
            putInt("code", result.code)
        })
    })
}
