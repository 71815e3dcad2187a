/*
 * Opens LoginCounterActivity with the result code and type 2 in its extras; used for code 1100201.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginCounterType2Coroutine(context: Context?, result: HttpResult<*>) {
  // A null context makes this a silent no-op.
  if (context == null) return
  val intent = Intent(context, LoginCounterActivity::class.java)
  val bundle = Bundle()
  bundle.putInt("code", result.code)
  bundle.putInt("type", 2)
  intent.putExtras(bundle)
  context.startActivity(intent)
}
