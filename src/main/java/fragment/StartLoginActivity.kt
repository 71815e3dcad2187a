/*
 * Opens LoginActivity with the result's code as the "code" int extra; if the given context is
 * null, nothing is started.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun CapitalAccountFragment.StartLoginActivity(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
