/*
 * Opens LoginCounterActivity, putting the failed result's code and a fixed type of 0 into the
 * intent extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class OpenLoginCounterActivityType0(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        // With a null context nothing is started and no error is raised.
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                    // This type value is the only difference from OpenLoginCounterActivityType1.
                    putInt("type", 0)
                }
                putExtras(bundle)  
            }
            it.startActivity(intent)
        }
    }
}
