/*
 * Ends the pending pull-to-refresh, passing false to finishRefresh.
 */
package fragment

private fun MarketFlowFragment.resetRefreshing() {
    bindView.refreshLayout.finishRefresh(false)
}
