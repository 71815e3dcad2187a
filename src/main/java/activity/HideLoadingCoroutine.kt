/*
 * Stops the asset screen's refresh with finishRefresh(false), unlike the no-argument call in
 * RefreshAssetCoroutine.
 */
package activity

/**关闭加载*/
suspend fun AccountAssetActivity.HideLoadingCoroutine() {
    bindingView.refreshLayout.finishRefresh(false)
}
