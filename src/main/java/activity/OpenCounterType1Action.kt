/*
 * Starts LoginCounterActivity with extras holding the result code and type 1, used by
 * cancelTrsOrderCall for code 1110301. Nothing starts when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openCounterType1Action(activity: Context?, result: HttpResult<*>) {
			if (activity != null) {
				val openSecurityIntent = Intent(activity, LoginCounterActivity::class.java)
				val securityBundle = Bundle()
				securityBundle.putInt("code", result.code)
				securityBundle.putInt("type", 1)
				openSecurityIntent.putExtras(securityBundle)
				activity.startActivity(openSecurityIntent)
			}
}
