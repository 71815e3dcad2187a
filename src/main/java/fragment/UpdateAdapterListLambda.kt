package fragment

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

internal suspend fun MarketFlowFragment.updateAdapterList(
    apiResult: HttpResult<PageListBean<StockBaseBean>>
) {
    // The list goes to the adapter even when null; loadQuotes runs only for a non-null list.
    stockAdapter.setList(apiResult.data?.list)
    apiResult.data?.list?.let { loadQuotes(it) }
}
