/*
 * Appends a StockBaseBean(true) row to CN lists of at most five items, then hands the list to the
 * adapter and to showStocks.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

fun PlateListUpdater(
    fragment: MarketFragment,
    result: HttpResult<PageListBean<StockBaseBean>>
) {

    // Short CN lists get an extra placeholder row
    if ("CN" == fragment.marketType) {
        // In CN mode, null data or a null list throws here.
        if (result.data!!.list!!.size <= 5) {
            result.data?.list?.add(StockBaseBean(true))
        }
    }

    fragment.stockAdapter.setList(result.data?.list)
    result.data?.list?.let {
        fragment.showStocks(it)
    }
}
