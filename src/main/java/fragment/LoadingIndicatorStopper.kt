package fragment

/**
 * Does not switch to Main, so call it from the main thread.
 */
private suspend fun MarketFragment.`$java_stopLoadingIndicator`() {
    binding.refreshLayout.finishRefresh(false)
}
