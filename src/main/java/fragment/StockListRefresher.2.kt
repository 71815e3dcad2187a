package fragment

import bean.StockBaseBean

/**
 * 列表刷新器：
 * - 结束下拉刷新动画
 * - 重置 item notify
 * - 刷新报价请求入参与重新订阅
 */
internal class StockListRefresher(
    private val fragment: MarketFlowFragment,
    private val stocks: List<StockBaseBean>
) {

    fun refresh() {
        /**
         * 执行列表刷新：
         * - 完成下拉刷新动画
         * - 触发 Item 局部刷新
         * - 刷新报价入参与订阅任务
         */
        fragment.bindView.refreshLayout.finishRefresh()
        val size = stocks.size
        for (index in 0 until size) {
            // Payload 200 requests a partial bind; this assumes the adapter has one item per entry
            // in stocks.
            fragment.stockAdapter.notifyItemChanged(index, 200)
        }
        fragment.refreshStockQuotes()
        fragment.subscribeSymbols()
    }
}
