/*
 * Marks the activity as submitting, then shows its ipoPopWindow, replacing the window's content
 * only when the result carries a non-blank tip.
 */
package activity

import bean.CommonBean
import bean.HttpResult
import popWindow.IPOCenterPopWindow

internal class ShowTipSuspendLambda(
    private val activity: FirmBargainActivity,
    private val result: HttpResult<CommonBean>
) {
    suspend fun invoke() {
        activity.isSubmitting = true
        // When data is null or the tip is blank, the window shows whatever content it already
        // held.
        if (!result.data?.tip.isNullOrBlank()) {
            activity.ipoPopWindow.setContent("", result.data?.tip ?: "")
        }
        activity.ipoPopWindow.showPopupWindow()
    }
}
