/*
 * Opens the login counter screen, passing the result's code and a type of 1 as intent extras; a
 * null context launches nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal fun startCounterActivityType1(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
