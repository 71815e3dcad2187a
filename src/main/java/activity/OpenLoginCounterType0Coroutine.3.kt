/*
 * Opens LoginCounterActivity with the response code under "code" and a fixed "type" of 0; skipped
 * entirely when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun openLoginCounterType0(context: Context?,detailsRes: HttpResult<*>){
    context?.let {
        var intent = Intent(it, LoginCounterActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("code",detailsRes.code)
        bundle.putInt("type",0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
