/*
 * Updates the send-code controls after a code request. On success the countdown starts; on failure
 * it is finished and cancelled. Either way the progress bar is hidden and the send-code text shown
 * again.
 */
package activity

import android.view.View
import bean.HttpResult

class ShowCountdownLambda(
    private val result: HttpResult<Any>,
    private val activity: LoginCounterActivity,
) {
    operator fun invoke() {

        if (result.code == 1) {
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
}
