/*
 * Restores the send-code controls after a request: code 1 starts the countdown, while any other
 * code finishes and cancels it. In both cases the progress bar hides and the send text shows.
 */
package activity

import android.view.View
import bean.HttpResult

fun updateCounterState(result: HttpResult<Any>, activity: LoginCounterActivity) {
    if (result.code == 1) {
        // Get Code success
        activity.countdownTimer.start()
        activity.progressBar.visibility = View.GONE
        activity.sendCodeText.visibility = View.VISIBLE
    } else {
        activity.countdownTimer.onFinish()
        activity.countdownTimer.cancel()
        activity.progressBar.visibility = View.GONE
        activity.sendCodeText.visibility = View.VISIBLE
    }
}
