/*
 * Opens LoginCounterActivity with the result code and type 1 as extras; the API call above uses it
 * for code 1110301. A null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 登录跳转Coroutines版本 - type 1
 */
fun LoginCounterTypeOneCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val requestData = Bundle()
        requestData.putInt("code", result.code)
        requestData.putInt("type", 1)
        intent.putExtras(requestData)
        context.startActivity(intent)
    }
}
