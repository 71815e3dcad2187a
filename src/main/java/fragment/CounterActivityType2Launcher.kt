/*
 * Opens LoginCounterActivity with the HTTP result's code and a type of 2 in its extras. When the
 * context is null, nothing is launched.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class CounterActivityType2Launcher(private val context: Context?, private val result: HttpResult<*>) {

    suspend operator fun invoke() {
        context?.let {
            //创建Intent
            val intent = Intent(context, LoginCounterActivity::class.java)
            var bundle = Bundle()
            bundle.putInt("code", result.code)
            // The type 2 extra is the only thing that separates this launch from the type 0 and
            // type 1 launchers.
            bundle.putInt("type", 2)
            intent.putExtras(bundle)

            //启动Activity
            context.startActivity(intent)
        }
    }
}
