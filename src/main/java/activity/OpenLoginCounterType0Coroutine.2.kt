/*
 * Opens the login-counter screen with the result's code and type 0 as extras; nothing happens when
 * the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun openLoginCounterType0Coroutine(context: Context?, res: HttpResult<*>){
    context?.let {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
