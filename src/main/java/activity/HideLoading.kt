/*
 * Ends the refresh layout's pull-to-refresh, passing false to finishRefresh.
 */
package activity

private suspend fun AccountTRSActivity.hideLoading(){
   bindingView.refreshLayout.finishRefresh(false)
}
