package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转登录
 */
class OpenLoginActivity(private val context: Context?, private val result: HttpResult) {

    fun execute() {
        // Does nothing when context is null; the result code is passed as extra "code".
        context?.apply {
            val toAttest = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            toAttest.putExtras(bundle)
            startActivity(toAttest)
        }
    }

}
