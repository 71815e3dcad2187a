/*
 * Opens the login-counter screen with the result's code and type 1 as extras; a null context skips
 * everything.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun openLoginCounterType1Coroutine(context: Context?, res: HttpResult<*>){
    context?.let {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
