/*
 * Opens LoginActivity with the HTTP result's code as its only extra. Unlike the counter launchers,
 * it sets no type. A null context means nothing is launched.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginActivityLauncher(private val context: Context?, private val result: HttpResult<*>) {

    suspend operator fun invoke() {
        context?.let {
            //创建Intent
            val intent = Intent(context, LoginActivity::class.java)
            var bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)

            //启动Activity
            context.startActivity(intent)
        }
    }
}
