/*
 * Ends the refresh animation with false, unlike the argument-free call made after data loads.
 */
package fragment

suspend fun TrsHomeFragment.hideLoading() {
    this.binding.refreshLayout.finishRefresh(false)
}
