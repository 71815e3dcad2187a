/*
 * Starts LoginCounterActivity carrying the result's code under "code" and the fixed value 1 under
 * "type"; when the context is null nothing is started.
 */
package utils

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginCounterTypeOne(context: Context?, result: HttpResult<Any>) {
    context?.let {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type",1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
