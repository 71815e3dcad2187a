/*
 * Opens LoginActivity with the response code stored in the extras under "code", and does nothing
 * when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun startLogin(context: Context?, response: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", response.code)
        }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
