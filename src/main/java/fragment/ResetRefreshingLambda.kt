package fragment

private fun MarketFlowFragment.resetRefreshing() {
    bindView.refreshLayout.a(false)
}
