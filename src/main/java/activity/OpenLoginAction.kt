/*
 * Starts LoginActivity with the result code as its only extra, which cancelTrsOrderCall does for
 * code 401. A null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginAction(activity: Context?, result: HttpResult<*>) {
	if (activity != null) {
		val openLoginIntent = Intent(activity, LoginActivity::class.java)
		val loginBundle = Bundle()
		loginBundle.putInt("code", result.code)
		openLoginIntent.putExtras(loginBundle)
		activity.startActivity(openLoginIntent)
	}
}
