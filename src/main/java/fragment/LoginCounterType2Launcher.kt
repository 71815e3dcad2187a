/*
 * Opens LoginCounterActivity with the response code under "code" and "type" set to 2, marking the
 * code 1100201 case; a null context does nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** code=1100201 + isRetry，LoginCounterActivity type=2。 */
internal suspend fun LoginCounterType2Launcher(context: Context?, result: HttpResult<*>) {
  if (context != null) {
    val intent = Intent(context, LoginCounterActivity::class.java)
    val errBundle = Bundle()
    errBundle.putInt("code", result.code)
    errBundle.putInt("type", 2)
    intent.putExtras(errBundle)
    context.startActivity(intent)
  }
}
