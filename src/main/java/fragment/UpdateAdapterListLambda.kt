package fragment

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

internal suspend fun MarketFlowFragment.updateAdapterList(
    apiResult: HttpResult<PageListBean<StockBaseBean>>
) {
    // A short list ends with a placeholder slot that opens the full index list, as MarketFragment's CN page does.
    apiResult.data?.list?.takeIf { it.size <= 5 }?.add(StockBaseBean(true))
    // The list goes to the adapter even when null; loadQuotes runs only for a non-null list.
    stockAdapter.setList(apiResult.data?.list)
    apiResult.data?.list?.let { loadQuotes(it) }
}
