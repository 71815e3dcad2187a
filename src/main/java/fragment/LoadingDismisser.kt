package fragment

private fun LoadingDismisser(fragment: MarketFragment) {
    // Passes false to the binding's loadingView; no other state changes.
    fragment.bindView.refreshLayout.finishRefresh(false)
}
