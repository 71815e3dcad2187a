/*
 * Closes the progress dialog and drives the countdown timer: code 1 starts it, and any other code
 * finishes and then cancels it.
 */
package activity

import bean.HttpResult

fun loginResult(result: HttpResult<Any>, activity: LoginActivity) {
    when (result.code) {
        1 -> {
            activity.dismissProgressDialog()
            LoginActivity.getCountDownTimer(activity).start()
        }
        else -> {
            activity.dismissProgressDialog()
            LoginActivity.getCountDownTimer(activity).onFinish()
            LoginActivity.getCountDownTimer(activity).cancel()
        }
    }
}
