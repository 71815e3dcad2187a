/*
 * Ends the fragment's pull-to-refresh, passing false as its flag.
 */
package fragment

internal fun LoadingIndicatorStopper(fragment: MarketFragment) = with(fragment) {
    bindView.refreshLayout.finishRefresh(false)
}
