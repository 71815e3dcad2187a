/*
 * Opens the login screen and passes the result's code as the "code" extra when a context exists.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginRedirectJob(context: Context?, result: HttpResult<*>){
    // With a null context, no screen opens.
    context?.let {
        val intent= Intent(it, LoginActivity::class.java)
        val bundle= Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
