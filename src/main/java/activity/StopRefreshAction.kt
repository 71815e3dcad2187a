/*
 * Ends the activity's pull-to-refresh whichever page is showing.
 */
package activity

/**
 * 个股详情拉取失败：结束下拉刷新
 */
internal fun StopRefreshAction(activity: StockDetailsActivity) {
    activity.bindingView.refreshLayout.finishRefresh()
}
