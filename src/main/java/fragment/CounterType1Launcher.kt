/*
 * Starts LoginCounterActivity with the HTTP result's code and a fixed type of 1, the only value
 * that differs from the type 0 launcher.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

// 启动 LoginCounterActivity（类型1）
suspend fun TrsHomeFragment.counterType1Launcher(context: Context?, httpResult: HttpResult<*>): Unit? {
    if (context != null) {
        val i = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        bundle.putInt("type", 1)
        i.putExtras(bundle)
        context.startActivity(i)
        return Unit
    }
    // A null context means no activity is started, and null is returned instead of Unit.
    return null
}
