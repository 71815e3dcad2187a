/*
 * Runs the timer's onFinish directly, then cancel stops further ticks. The progress bar hides and
 * the countdown view shows.
 */
package fragment

import android.view.View

/**
 * 使计时器完成，隐藏进度条并显示倒计时视图。
 */
class TimerFinishTask(
    private val fragment: LoginAssetFragment
) {
    fun invoke() {
        fragment.countDownTimer.onFinish()
        fragment.countDownTimer.cancel()
        fragment.progressBar.visibility = View.GONE
        fragment.countdownView.visibility = View.VISIBLE
    }
}
