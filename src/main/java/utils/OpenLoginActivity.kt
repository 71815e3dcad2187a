/*
 * Starts LoginActivity from the given context, passing the result's code under the "code" extra;
 * does nothing when the context is null.
 */
package utils

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginActivity(context: Context?, result: HttpResult<Any>) {
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
