/*
 * Hides the progress dialog, then starts the countdown when the code is 1; otherwise runs the
 * timer's onFinish and then cancels it.
 */
package activity

import bean.HttpResult

internal class CodeResultHandler(
    private val result: HttpResult<Any>,
    private val activity: SMSCodeActivity
) {
    operator fun invoke() {
        if ((result.code == 1)) {
            activity.dismissProgressDialog()
            activity.countdownTimer.start()
        } else {
            activity.dismissProgressDialog()
            activity.countdownTimer.onFinish()
            activity.countdownTimer.cancel()
        }
    }
}
