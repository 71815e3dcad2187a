package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Starts [LoginActivity], forwarding the HTTP [result]'s code in a Bundle. No-ops when [context]
 * is null.
 */
class LoginNavigator(private val context: Context?, private val result: HttpResult<Any>) {
  operator fun invoke() {
    // With no context, nothing starts and the code is dropped.
    context ?: return
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    // The started screen reads the code under the key "code".
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
  }
}
