/*
 * Starts LoginCounterActivity with the response code under "code" and a fixed "type" of 0.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

private suspend fun openLoginCounterType0(context: Context?,it:HttpResult<*>){
    // A null context means nothing is started and no error is raised.
    context?.let { con ->
        val intent1 = Intent(con, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", it.code)
        bundle.putInt("type", 0)
        intent1.putExtras(bundle)
        con.startActivity(intent1)
    }
}
