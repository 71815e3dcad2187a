/*
 * Starts LoginActivity from the given context and passes the response code under the "code" key so
 * the login screen receives it.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

private suspend fun openLoginActivity(context: Context?,it:HttpResult<*>){
    // A null context skips the launch silently.
    context?.let { con ->
        val intent1 = Intent(con, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", it.code)
        intent1.putExtras(bundle)
        con.startActivity(intent1)
    }
}
