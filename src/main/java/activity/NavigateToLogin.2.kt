/*
 * Starts LoginActivity with the result's code put under "code"; fetchSystemConfig calls this for
 * code 401.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** 自定义错误码--跳转到登录
 */
suspend fun navigateToLogin(context: Context?, result: HttpResult<*>)
{
    // A null context skips navigation without any message.
    if (context != null)
    {

        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
