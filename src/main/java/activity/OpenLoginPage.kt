/*
 * Opens LoginActivity with the result's code in the "code" extra, and a null context returns
 * without doing anything.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 统一处理跳转登录页面的逻辑
 *
 *@param context 上下文
 * @param httpResult 网络请求结果，用于携带错误码信息
 */
fun openLoginPage(context: Context?, httpResult: HttpResult<*>) {
    context ?: return
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", httpResult.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
