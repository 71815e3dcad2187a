/*
 * Opens LoginActivity from a nullable context, passing the response's code under the "code" extra;
 * a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun openLogin(context: Context?, detailsRes: HttpResult<*>) {
    context?.let {
        var intent = Intent(it, LoginActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("code",detailsRes.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
