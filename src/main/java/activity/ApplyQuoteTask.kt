package activity

import bean.HttpResult
import bean.QuoteBean

private fun applyQuoteTask(activity: AddWarnActivity, result0: HttpResult<QuoteBean>) {
    val data = result0.data
    callApplyQuote(activity, data)
    callSyncSubscription(activity)
    val wid0 = getWarnId(activity)
    // A blank warn id counts as "0", and deletion runs only for a real id when not busy.
    val wid = if (wid0.isBlank()) "0" else wid0
    if (wid != "0" && !isBusy(activity)) {
        setBusy(activity, true)
        callDeleteWarn(activity)
    }
}
