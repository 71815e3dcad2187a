/*
 * Logs in with a country code and mobile number: the TRSAccountLogin request runs on the IO
 * dispatcher, and its result is handled back on the main thread.
 */
package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginCounterActivity.loginWithCode(countryCode: String, mobile: String) {
    val param = JSONObject().apply {
        put("countryCode", countryCode)
        put("mobile", mobile)
        put("event", "TRSAccountLogin")
    }
    val result = withContext(Dispatchers.IO) {
        requestLoginCounter(
            this@loginWithCode, true,
            this@loginWithCode, param
        )
    }
    // Code 1 runs CounterResetCoroutine; any other code passes the whole result to
    // ShowErrorCoroutine.
    if (result.code == 1) {
        withContext(Dispatchers.Main) { CounterResetCoroutine(this@loginWithCode) }
    } else {
        withContext(Dispatchers.Main) { ShowErrorCoroutine(this@loginWithCode, result) }
    }
}
