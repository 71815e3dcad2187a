/*
 * Opens LoginCounterActivity with the result's code as "code" and 2 as "type".
 * FetchFundsInfoLambda uses it for 1100201 when dialogs are enabled, and a null context does
 * nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginCounterType2Lambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)      // 错误码
            bundle.putInt("type", 2)               // 类型
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
