/*
 * Opens LoginActivity with the result's code as its only extra; unlike the counter launchers it
 * sets no type.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

private suspend fun openLoginPage(context: Context?, result: HttpResult<*>) {
    // With a null context nothing is started.
    context?.run {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
