/*
 * Opens LoginActivity with only the result code in its extras; used for code 401.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginRedirectCoroutine(context: Context?, result: HttpResult<*>) {
  // A null context makes this a silent no-op.
  if (context == null) return
  val intent = Intent(context, LoginActivity::class.java)
  val bundle = Bundle()
  bundle.putInt("code", result.code)
  intent.putExtras(bundle)
  context.startActivity(intent)
}
