/*
 * Applies the fetched quote data to the activity, then subscribes to live quotes only when
 * greyFlag is 2, 3 or 4.
 */
package activity

import bean.HttpResult
import bean.QuoteBean

suspend fun quoteApplyCoroutine(activity: StockDetailLandActivity, result: HttpResult<QuoteBean>) {
    activity.updateQuote(result.data)
    if (activity.greyFlag == 3 || activity.greyFlag == 2 || activity.greyFlag == 4) activity.subscribeQuote()
}
