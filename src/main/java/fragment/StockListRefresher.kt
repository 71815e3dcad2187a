/*
 * Finishes the refresh, notifies rows 0 to list.size-1 with payload 200, then refreshes stocks and
 * resubscribes the market.
 */
package fragment

import bean.StockBaseBean

internal fun StockListRefresher(fragment: MarketFragment, list: List<StockBaseBean>) = with(fragment) {
    bindView.refreshLayout.finishRefresh()
    for (i in list.indices) {
        stockAdapter.notifyItemChanged(i, 200)
    }
    refreshStocks()
    subscribeMarket()
}
