/*
 * Starts LoginCounterActivity with the result's code and type 2 as extras.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class OpenCounterActivityType2(private val context: Context?, private val result: HttpResult<*>) {
    /**
     * Nothing launches and invoke returns null when the context is null; both extras share one
     * Bundle.
     */
    operator fun invoke() = context?.run {
        val counterIntent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        counterIntent.putExtras(bundle)
        startActivity(counterIntent)
    }
}
