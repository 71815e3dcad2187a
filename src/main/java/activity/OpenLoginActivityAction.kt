/*
 * Starts LoginActivity with the failed request's code as an extra; a null context makes the call
 * do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 未登录，需要进入登录页面
 * @param context 上下文
 * @param result 请求结果
 */
internal class OpenLoginActivityAction(private val context: Context?, private val result: HttpResult<*>) {
    operator fun invoke(): Unit {
        //未登录, 进入登录页面
        context?.let {
            // Inside let the property context is smart-cast to non-null, because it is a private
            // val.
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
