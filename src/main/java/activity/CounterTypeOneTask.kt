/*
 * Opens LoginCounterActivity with the HTTP result's code and a type of 1 as extras, but only if a
 * context was given.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class CounterTypeOneTask(private val targetContext: Context?, private val httpResult: HttpResult<*>) : java.lang.Runnable{
    override fun run() {
        // A null context makes run do nothing; inside apply, this is the context itself.
        targetContext?.apply {
            val intent = Intent(this, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", httpResult.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
