/*
 * Starts LoginCounterActivity with the result's code and type 1. FetchFareSuspend uses it on the
 * main thread for code 1110301, but only when showError is set.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginCounterTypeOneRedirect(private val context: Context,
                                  private val result: HttpResult<*>) {

    suspend operator fun invoke() {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
