/*
 * Opens LoginCounterActivity with the response code under "code" and "type" set to 1, marking the
 * code 1110301 case; a null context does nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** code=1110301 + isRetry，LoginCounterActivity type=1。 */
internal suspend fun LoginCounterType1Launcher(context: Context?, result: HttpResult<*>) {
  if (context != null) {
    val intent1 = Intent(context, LoginCounterActivity::class.java)
    val errBundle1 = Bundle()
    errBundle1.putInt("code", result.code)
    errBundle1.putInt("type", 1)
    intent1.putExtras(errBundle1)
    context.startActivity(intent1)
  }
}
