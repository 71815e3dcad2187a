/*
 * Opens the login activity with the result's code and type 1 in its extras. A null context does
 * nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun loginRedirectTypeOne(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent: Intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
