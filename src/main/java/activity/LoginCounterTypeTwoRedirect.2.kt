/*
 * Starts LoginCounterActivity with the result's code and type 2. FetchFareSuspend uses it on the
 * main thread for code 1100201, but only when showError is set.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginCounterTypeTwoRedirect(private val context: Context,
                                  private val result: HttpResult<*>) {

    suspend operator fun invoke() {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
