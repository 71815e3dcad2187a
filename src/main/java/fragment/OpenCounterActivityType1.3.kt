/*
 * Starts LoginCounterActivity carrying the result's code and a fixed type of 1.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class OpenCounterActivityType1(private val context: Context?, private val result: HttpResult<*>){
    /**
     * A null context skips the launch and yields null; run makes the context the Intent's source.
     */
    operator fun invoke() = context?.run {
        val counterIntent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        counterIntent.putExtras(bundle)
        startActivity(counterIntent)
    }
}
