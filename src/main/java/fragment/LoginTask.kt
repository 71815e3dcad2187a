/*
 * Builds a JSON body from the account and password and runs the login request on the IO
 * dispatcher. It then moves to the main thread to act on the result code.
 */
package fragment

import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 登录操作任务
suspend fun TrsHomeFragment.loginTask(account: String, password: String, fragment: TrsHomeFragment) {
    val params = JSONObject()
    params.put("account", account)
    params.put("password", password)
    val context = fragment.getContext()
    val httpResult = withContext(Dispatchers.IO) {
        fetchLogin(context, true, fragment, params)
    }
    // Only code 1 goes to LoginSuccessHandler; any other code just closes the progress dialog, and
    // this code shows no message for it.
    when (httpResult.code) {
        1 -> withContext(Dispatchers.Main) {
            LoginSuccessHandler(account, fragment, httpResult, password)()
        }
        else -> withContext(Dispatchers.Main) {
            fragment.dismissProgressDialog()
        }
    }
}
