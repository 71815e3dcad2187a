/*
 * Opens LoginCounterActivity with the result's code under "code" and type 0. The one and two
 * variants differ only in that number, and a null context skips the launch.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun StartLoginCounterTypeZeroCoroutine(context: Context?, result: HttpResult<*>) {
    context?.apply {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }
}
