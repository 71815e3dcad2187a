/*
 * Starts LoginActivity with the result's code stored under the "code" extra, and does nothing when
 * context is null; this matches the 401 handling in ApiCallCoroutine.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * Launch login screen redirection with result code.
 */
class LoginRedirectLauncher(
    private val context: Context?,
    private val result: HttpResult<Any>
) {
    operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle().apply { putInt("code", result.code) }
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
