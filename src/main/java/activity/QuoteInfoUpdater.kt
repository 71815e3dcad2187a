/*
 * Copies the quote's currency and name onto the activity, then fetches the rate and shows the
 * cached quote.
 */
package activity

import bean.HttpResult
import bean.QuoteBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.QuoteInfoUpdater(activity:TRSStockLimitActivity, result:HttpResult<QuoteBean>){
    // Missing data leaves both fields as empty strings rather than null.
    activity.quoteCurrency = result.data?.currency ?: ""
    activity.name = result.data?.name ?: ""
    activity.fetchRate()
    activity.showCachedQuote()
}
