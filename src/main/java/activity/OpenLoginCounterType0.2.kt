/*
 * Opens LoginCounterActivity with the result's code under "code" and the fixed value 0 under
 * "type". The class is itself a suspend function of a CoroutineScope, so an instance can be passed
 * wherever such a lambda is expected. Both paths skip navigation when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

/**
 * 以类型为0的交易带参跳转登录柜台页面
 */
class OpenLoginCounterType0(private val context: Context?, private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit? {

    fun execute() {
        context?.apply {
            val toAttest = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            toAttest.putExtras(bundle)
            startActivity(toAttest)
        }
    }


    /**
     * Returns null instead of Unit when there is no context; the scope is ignored.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
