/*
 * Opens the login counter screen with type 0 and the result's code, but only when a context is
 * available.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginCounterType0Job(context: Context?, result: HttpResult<*>){
    // With a null context, no screen is started.
    context?.let {
        val intent= Intent(it, LoginCounterActivity::class.java)
        val bundle= Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
