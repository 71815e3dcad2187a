package activity

/**
 * Extension on AccountTRSActivity; acts only through bindingView2.refreshLayout.
 */
private suspend fun AccountTRSActivity.hideLoading(){
   bindingView2.refreshLayout.finishRefresh(false)
}
