/*
 * Hides the progress dialog, logs a string resource, then refreshes the order list before the
 * position list.
 */
package activity

import utils.StockUtils

internal suspend fun AccountTRSActivity.OnExternalIntentRefreshData_SuccessContinuation() {
    dismissProgressDialog()
    StockUtils.logMessage(StockUtils.getStringRes(this, com.sylelix.mp.R.string.D1))
    refreshOrderList()
    refreshPositionList()
}
