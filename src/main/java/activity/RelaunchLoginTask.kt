/*
 * Reopens LoginActivity with the HTTP result's code as an extra; unlike the counter tasks, it sets
 * no type.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class RelaunchLoginTask(private val targetContext: Context?, private val httpResult: HttpResult<*>) : java.lang.Runnable{
    override fun run() {
        // Does nothing when the context is null.
        targetContext?.apply {
            val intent = Intent(this, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", httpResult.code)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
