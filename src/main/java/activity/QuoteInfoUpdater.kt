package activity

import bean.HttpResult
import bean.QuoteBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.QuoteInfoUpdater(activity:TRSStockLimitActivity, result:HttpResult<QuoteBean>){
    // Missing data leaves currency and name empty rather than null.
    activity.currency = result.data?.currency ?: ""
    activity.setName(result.data?.name ?: "")
    activity.getLimitRate()
    activity.showCachedQuote()
}
