package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 以类型为1的交易带参跳转登录柜台页面
 */
class OpenLoginCounterType1(private val context: Context?, private val result: HttpResult) {

    fun execute() {
        // Does nothing when context is null; extras carry the result code as "code" and "type" 1.
        context?.apply {
            val toAttest = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            toAttest.putExtras(bundle)
            startActivity(toAttest)
        }
    }

}
