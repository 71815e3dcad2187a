/*
 * Opens LoginActivity with the failing result code in the extra "code", and does nothing if the
 * context is null. fetchHotStocks calls it for 401 whatever showError is.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun startLogin(to: Context?, result: HttpResult<*>) {
    to?.let {
        val intent = Intent(to, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        to.startActivity(intent)
    }
}
