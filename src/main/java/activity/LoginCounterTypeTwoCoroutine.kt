/*
 * Opens LoginCounterActivity with the result code and type 2 as extras; the API call above uses it
 * for code 1100201. A null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 登录跳转Coroutines版本 - type 2
 */
fun LoginCounterTypeTwoCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val requestData = Bundle()
        requestData.putInt("code", result.code)
        requestData.putInt("type", 2)
        intent.putExtras(requestData)
        context.startActivity(intent)
    }
}
