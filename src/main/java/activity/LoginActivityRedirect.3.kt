/*
 * Starts LoginActivity with the result's code as an extra. FetchFareSuspend calls it on the main
 * thread for code 401, and it needs a non-null context.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginActivityRedirect(private val context: Context,
                            private val result: HttpResult<*>) {

    suspend operator fun invoke() {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
