package activity

import android.view.View
import bean.HttpResult

/**
 * The countdown starts only on code 1. Either way the progress bar hides and the send text shows.
 */
fun updateCounterState(result: HttpResult<Any>, activity: LoginCounterActivity) {
    if (result.code == 1) {
        // Get Code success
        activity.countdownView.start()
        activity.progressBarView.visibility = View.GONE
        activity.sendCodeText.visibility = View.VISIBLE
    } else {
        activity.countdownView.onFinish()
        activity.countdownView.cancel()
        activity.progressBarView.visibility = View.GONE
        activity.sendCodeText.visibility = View.VISIBLE
    }
}
