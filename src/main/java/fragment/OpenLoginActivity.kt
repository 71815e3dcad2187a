/*
 * Starts the login screen with the result's code as its only extra. A null context skips the
 * launch without any error.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun <T> OpenLoginActivity(context: Context?, t: HttpResult<T>) {
    context?.let {
        val intent: Intent = Intent(it, LoginActivity::class.java)
        val bundle: Bundle = Bundle()
        bundle.putInt("code", t.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
