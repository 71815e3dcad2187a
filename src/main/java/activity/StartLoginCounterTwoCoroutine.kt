/*
 * Opens LoginCounterActivity with the result code in "code" and the extra "type" set to 2.
 * fetchHotStocks uses it for code 1100201 only when showError is set. A null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun startLoginCounterTwo(to: Context?, result: HttpResult<*>) {
    to?.let {
        val intent = Intent(to, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        to.startActivity(intent)
    }
}
