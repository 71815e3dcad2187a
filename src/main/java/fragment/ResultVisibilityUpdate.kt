/*
 * On a code of 1, starts the fragment's countdown timer and swaps the progress bar for the
 * countdown view. Other codes change nothing.
 */
package fragment

import android.view.View
import bean.HttpResult

/**
 * 更新视图的可见性，基于 HTTP 结果的代码。
 */
class ResultVisibilityUpdate(
    private val result: HttpResult<Any?>,
    private val fragment: LoginAssetFragment
) {
    fun invoke() {
        if (result.code == 1) {
            fragment.countDownTimer.start()
            fragment.progressBar.visibility = View.GONE
            fragment.countdownView.visibility = View.VISIBLE
        }
    }
}
