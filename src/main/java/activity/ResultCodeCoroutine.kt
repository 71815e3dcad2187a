/*
 * Hides the progress dialog on FirmBargainTRSActivity whatever the result code is.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal class ResultCodeCoroutine(
    private val activity: FirmBargainTRSActivity,
    private val result: HttpResult<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        // Only code 1101303 marks bidding as shown and opens the trade popup. Any other code just
        // leaves the dialog closed.
        if (result.code == 1101303) {
            FirmBargainTRSActivity.setBiddingShown(activity, true)
            FirmBargainTRSActivity.getTradeDialog(activity).showPopupWindow()
        }
    }
}
