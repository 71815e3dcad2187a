package activity

/**关闭加载*/
suspend fun AccountAssetActivity.HideLoadingCoroutine() {
    peekBindingView().refreshLayout.finishRefresh(false)
}
