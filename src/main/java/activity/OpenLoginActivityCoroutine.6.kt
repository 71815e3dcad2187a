/*
 * Opens the login screen with the result's code in the extras; a null context makes the call do
 * nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun openLoginActivityCoroutine(context: Context?, res: HttpResult<*>){
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
