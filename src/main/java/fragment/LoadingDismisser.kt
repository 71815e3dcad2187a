package fragment

private fun LoadingDismisser(fragment: MarketFragment) {
    // Passes false to the binding's loadingView; no other state changes.
    MarketFragment.getBinding(fragment).loadingView.a(false)
}
