/*
 * Opens the login screen, passing the result's code as an intent extra with no type; a null
 * context launches nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal fun startLoginActivityWithCode(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
