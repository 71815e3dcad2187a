/*
 * Starts LoginCounterActivity with the result's code and type 0 as its extras.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class OpenCounterActivityType0(private val context: Context?, private val result: HttpResult<*>) {
    /**
     * With a null context nothing starts and invoke returns null; otherwise run makes the context
     * the receiver.
     */
    operator fun invoke() = context?.run {
        val counterIntent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        counterIntent.putExtras(bundle)
        startActivity(counterIntent)
    }
}
