/*
 * Starts LoginCounterActivity from the given context, with the result code and type 2 as Bundle
 * extras; fetchMarketStatus uses it for code 1100201, and a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun StockDetailsActivity.showLoginCounter2(context: Context?, httpResult: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val b = Bundle()
        b.putInt("code", httpResult.code)
        b.putInt("type", 2)
        intent.putExtras(b)
        it.startActivity(intent)
    }
}
