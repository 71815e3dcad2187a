/*
 * Opens LoginCounterActivity with the response code under "code" and "type" set to 0, marking the
 * code 402 case; a null context does nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** code=402 + isRetry，LoginCounterActivity type=0。 */
internal suspend fun LoginCounterType0Launcher(context: Context?, result: HttpResult<*>) {
  if (context != null) {
    val intent0 = Intent(context, LoginCounterActivity::class.java)
    val errBundle0 = Bundle()
    errBundle0.putInt("code", result.code)
    errBundle0.putInt("type", 0)
    intent0.putExtras(errBundle0)
    context.startActivity(intent0)
  }
}
