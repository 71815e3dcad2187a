/*
 * Closes the activity's progress dialog, then starts its timer only when the result code is 1.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.CountdownResultCoroutine(result: HttpResult<Any?>, activity: ForgetCounterPasswordActivity) {
    if (result.code == 1) {
        activity.dismissProgressDialog()
        activity.timer.start()
    } else {
        activity.dismissProgressDialog()
        // Any other code calls onFinish directly, then cancels the timer.
        activity.timer.onFinish()
        activity.timer.cancel()
    }
}
