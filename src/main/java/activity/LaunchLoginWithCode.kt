/*
 * Opens LoginActivity with only the result's code as an extra, as the 401 branch of callApi does,
 * and returns without effect when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun launchLoginWithCode(context: Context?, result: HttpResult<Any>) {
    if (context == null) {
        return
    }
    val b = Intent(context, LoginActivity::class.java)
    val be = Bundle().apply {
        putInt("code", result.code)
    }
    b.putExtras(be)
    context.startActivity(b)
}
