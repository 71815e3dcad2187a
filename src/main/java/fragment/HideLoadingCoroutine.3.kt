/*
 * Turns off the loading indicator on the fragment's bound view.
 */
package fragment

internal suspend fun MarketFlowFragment.hideLoading() {
    bindView.loadingView.setLoading(false)
}
