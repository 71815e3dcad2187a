/*
 * Starts LoginCounterActivity with the result code under "code" and a fixed "type" of 0. That
 * value is the only thing that sets it apart from the type 1 and type 2 tasks. A null context
 * makes run do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginCounterType0Task(
    private val context: Context?,
    private val result: HttpResult<Any>
) {
    fun run() {
        // 跳转登录柜台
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
