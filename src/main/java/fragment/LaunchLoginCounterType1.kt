/*
 * Opens LoginCounterActivity with the result's "code" and "type" 1 as extras;
 * FetchHotWealthCoroutine uses it for code 1110301. A null context does nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

object LaunchLoginCounterType1 {
    fun run(context: Context?, result: HttpResult<*>?) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result!!.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context!!.startActivity(intent)
        }
    }
}
