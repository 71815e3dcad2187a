package activity

import bean.HttpResult
import bean.QuoteBean

suspend fun quoteApplyCoroutine(activity: StockDetailLandActivity, result: HttpResult<QuoteBean>) {
    updateQuoteStatic(activity, result.data)
    // Quote data is always applied; subscription happens only for grey flags 2, 3 or 4.
    if (getGreyFlag(activity) == 3 || getGreyFlag(activity) == 2 || getGreyFlag(activity) == 4) subscribeQuoteStatic(activity)
}
