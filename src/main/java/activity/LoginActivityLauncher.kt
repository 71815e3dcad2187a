/*
 * Opens LoginActivity from the given context, passing the response code as "code". A null context
 * makes it a no-op.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun MainActivity.LoginActivityLauncher(context : Context?, response: HttpResult<*>) {
    context?.run {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", response.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
