/*
 * Opens LoginCounterActivity with the result's code as "code" and 0 as "type", and skips this when
 * the context is null. Only that type value separates it from the Type1 class.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginCounterActivityType0(private val context: Context?,private val result: HttpResult<*>) {
    fun run() {
            if (context != null) {
                val intent = Intent(context, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                bundle.putInt("type", 0)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
    }
}
