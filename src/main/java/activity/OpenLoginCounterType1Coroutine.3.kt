/*
 * Starts LoginCounterActivity carrying the response code and "type" 1; fetchStockDetails calls it
 * for code 1110301 when counter-login errors are enabled.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun openLoginCounterType1(context: Context?,detailsRes: HttpResult<*>){
    context?.let {
        var intent = Intent(it, LoginCounterActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("code",detailsRes.code)
        bundle.putInt("type",1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
