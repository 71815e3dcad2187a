/*
 * Opens LoginCounterActivity with two extras, the result's code under "code" and the fixed value 1
 * under "type"; a null context skips it. SubmitPasswordCoroutine2 picks this variant for code
 * 1110301.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 打开计数登录页面, type 1
 * @param context 上下文
 * @param result 请求结果
 */
internal class OpenLoginCounterTypeOne(private val context: Context?, private val result: HttpResult<*>) {
    operator fun invoke(): Unit {
        context?.let {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
