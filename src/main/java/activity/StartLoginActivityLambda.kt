/*
 * Opens LoginActivity with the result's code in a "code" extra. FetchFundsInfoLambda uses it for
 * 401. A null context makes invoke do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginActivityLambda(
    private val context: Context?,
    private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
