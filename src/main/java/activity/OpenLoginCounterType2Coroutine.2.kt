/*
 * Starts LoginCounterActivity carrying the response code and "type" 2; fetchStockDetails calls it
 * for code 1100201 only when showCounterLoginError is true.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun openLoginCounterType2(context: Context?,detailsRes: HttpResult<*>){
    context?.let {
        var intent = Intent(it, LoginCounterActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("code",detailsRes.code)
        bundle.putInt("type",2)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
