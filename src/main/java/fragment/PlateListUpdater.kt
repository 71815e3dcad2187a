package fragment

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

fun PlateListUpdater(
    fragment: MarketFragment,
    result: HttpResult<PageListBean<StockBaseBean>>
) {

    // Short CN lists get an extra placeholder row
    if ("CN" == MarketFragment.getMarketTypeOf(fragment)) {
        // This throws if data or list is null; a list of five rows or fewer, even an empty one,
        // gets one placeholder.
        if (result.data!!.list!!.size <= 5) {
            result.data?.list?.add(StockBaseBean(true))
        }
    }

    MarketFragment.stockAdapterOf(fragment).setList(result.data?.list)
    result.data?.list?.let {
        MarketFragment.setStockList(fragment, it)
    }
}
