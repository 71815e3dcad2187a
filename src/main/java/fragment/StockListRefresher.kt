package fragment

import bean.StockBaseBean

private suspend fun MarketFragment.`$java_setInStockList`(list: List<StockBaseBean>) {
    // Calls one row change per entry, positions 0 until list.size, with payload 200.
    binding.refreshLayout.finishRefresh()
    for (i in list.indices) {
        stockAdapter.notifyItemChanged(i, 200)
    }
    refreshStocks()
    startSubscribe()
}
