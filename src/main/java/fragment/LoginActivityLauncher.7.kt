/*
 * Starts LoginActivity with only the HTTP result's code as an extra, whereas the counter launchers
 * also pass a type.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

// 启动登录页面
suspend fun TrsHomeFragment.loginActivityLauncher(context: Context?, httpResult: HttpResult<*>): Unit? {
    if (context != null) {
        val i = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        i.putExtras(bundle)
        context.startActivity(i)
        return Unit
    }
    // Without a context nothing is launched, and null is returned instead of Unit.
    return null
}
