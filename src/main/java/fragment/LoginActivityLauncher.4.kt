/*
 * Opens LoginActivity, passing the result code as the "code" extra; a null context does nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun launchLoginActivity(context: Context?, result: HttpResult<*>) {
  context?.let {
    val intent = Intent(context, LoginActivity::class.java)
    val b = Bundle()
    b.putInt("code", result.code)
    intent.putExtras(b)
    context.startActivity(intent)
  }
}
