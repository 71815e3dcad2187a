/*
 * Starts LoginCounterActivity with the result's code and a type of 1 as extras. When the context
 * is null, run() launches nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class CounterRedirectType1Coroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // This type value is the only thing that differs from the type 0 and type 2 classes.
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
