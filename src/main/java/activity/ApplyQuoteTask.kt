package activity

import bean.HttpResult
import bean.QuoteBean

internal fun applyQuoteTask(activity: AddWarnActivity, result0: HttpResult<QuoteBean>) {
    val data = result0.data
    activity.showStockData(data)
    activity.handleSubscribe()
    val wid0 = activity.warnId
    // A blank warn id counts as "0", and the warn's details load only for a real id when not busy.
    val wid = if (wid0.isBlank()) "0" else wid0
    if (wid != "0" && !activity.isLoading) {
        activity.isLoading = true
        activity.getIpoHistory()
    }
}
