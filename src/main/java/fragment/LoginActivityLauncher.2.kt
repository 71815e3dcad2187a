/*
 * Opens the login screen with the response code under the "code" extra; a null context does
 * nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** code=401 时跳转登录页。 */
internal suspend fun LoginActivityLauncher(context: Context?, result: HttpResult<*>) {
  if (context != null) {
    val login1 = Intent(context, LoginActivity::class.java)
    val errBundle1 = Bundle()
    errBundle1.putInt("code", result.code)
    login1.putExtras(errBundle1)
    context.startActivity(login1)
  }
}
