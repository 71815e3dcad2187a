/*
 * Starts LoginCounterActivity with the result code and type 0 as extras, which cancelTrsOrderCall
 * does for code 402. A null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openCounterType0Action(activity: Context?, result: HttpResult<*>) {
			if (activity != null) {
				val openSecurityIntent = Intent(activity, LoginCounterActivity::class.java)
				val securityBundle = Bundle()
				securityBundle.putInt("code", result.code)
				securityBundle.putInt("type", 0)
				openSecurityIntent.putExtras(securityBundle)
				activity.startActivity(openSecurityIntent)
			}
}
