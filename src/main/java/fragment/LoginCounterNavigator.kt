package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Starts [LoginCounterActivity] with type 0, forwarding the HTTP [result]'s code in a Bundle.
 * No-ops when [context] is null.
 */
class LoginCounterNavigator(private val context: Context?, private val result: HttpResult<Any>) {
  operator fun invoke() {
    // With no context, nothing starts and the code is dropped.
    context ?: return
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    // The type is always 0 here, whatever the error code is.
    bundle.putInt("type", 0)
    intent.putExtras(bundle)
    context.startActivity(intent)
  }
}
