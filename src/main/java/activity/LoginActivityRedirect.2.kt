/*
 * Opens LoginActivity with the response code under "code"; a null context skips the launch.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginActivityRedirect(activity: Context?, data: HttpResult<*>) {
    if (activity != null) {
        val intent = Intent(activity, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", data.code)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
