/*
 * When run, starts LoginCounterActivity with the extras "code", set to the result's code, and
 * "type", set to 1. If context is null, the safe call skips everything and nothing starts.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class StartLoginCounterType1(
    private val context: Context?,
    private val result: HttpResult<*>
) : Runnable {
    override fun run() {
        context?.run {
            val i = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            i.putExtras(bundle)
            context.startActivity(i)
        }
    }
}
