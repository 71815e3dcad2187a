package fragment

fun LoadingDismisser(fragment: MarketFragment) {
    // Passes false to the binding's refresh layout; no other state changes.
    fragment.bindView.refreshLayout.finishRefresh(false)
}
