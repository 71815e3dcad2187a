/*
 * Builds the login parameters and runs the request on the IO dispatcher with auto-retry on. Then,
 * on the main dispatcher, it runs the success handler for code 1 or dismisses the login progress
 * for any other code.
 */
package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loginSubmit(
    account: String,
    password: String,
    token: String,
    iView: LoginCounterActivity
) {
    val paramMap = JSONObject()
    paramMap.put("account", account)
    paramMap.put("password", password)
    paramMap.put("token", token)
    // The two-factor method is taken from the activity's verifyCode.
    paramMap.put("auth2FaMethod", iView.verifyCode)
    val result = withContext(Dispatchers.IO) {
        loginRequest(iView, true, iView, paramMap)
    }
    if (result.code == 1) {
        withContext(Dispatchers.Main) { LoginCounterActivity.LoginSuccessHandler(result, iView, password).run() }
    } else {
        withContext(Dispatchers.Main) { iView.dismissLoginProgress() }
    }
}
