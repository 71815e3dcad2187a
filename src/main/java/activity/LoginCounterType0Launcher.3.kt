/*
 * Starts LoginCounterActivity from any non-null context for the type-0 login-counter case.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * Opens LoginCounterActivity with the result code and type 0.
 */
 fun loginCounterType0Launcher(context: Context?, result: HttpResult<*>) {
  // A null context does nothing, and no error is raised.
  if (context != null) {
    val intent = Intent(context, LoginCounterActivity::class.java)
    intent.putExtras(Bundle().apply {
      putInt("code", result.code)
      putInt("type", 0)
    })
    context.startActivity(intent)
  }
}
