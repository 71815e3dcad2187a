/*
 * Opens LoginActivity through the given context and puts the result code in a Bundle under the
 * "code" key; when the context is null, nothing is launched.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

// 跳转登录页
class StartLoginActivityLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
