package activity

import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SMSCodeActivity {

    class EventSender(private val event: String, private val activity: SMSCodeActivity) {

        suspend fun send() {
            val params: JSONObject = JSONObject()
            // Assigned exactly once, in whichever branch runs.
            val result: HttpResult<*>

            params["event"] = event

            // Only a logged-out request carries mobile and countryCode, and it goes through
            // HttpResultHandler instead of ApiCallCoroutine.
            if (!activity.isLoggedIn) {
                params["mobile"] = activity.phone
                params["countryCode"] = activity.countryCode

                result = withContext(Dispatchers.IO) {
                    activity.HttpResultHandler(
                        true,
                        null,
                        activity,
                        params
                    )
                }
            } else {
                result = withContext(Dispatchers.IO) {
                    activity.ApiCallCoroutine(
                        true,
                        null,
                        activity,
                        params
                    )
                }
            }

            // CodeResultHandler runs on the Main dispatcher, only after the IO call has returned.
            withContext(Dispatchers.Main) {
                activity.CodeResultHandler(result)
            }
        }

    }

}
