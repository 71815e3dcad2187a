/*
 * Clears the loading state by dismissing the progress dialog and calling finishRefresh(false).
 */
package fragment

internal suspend fun SimulateAccountFragment.HideLoadingCoroutine() {
    dismissProgressDialog()
    bindView.refreshLayout.finishRefresh(false)
}
