package activity

internal suspend fun StockDetailsActivity.stopRefreshAction() {
  // Refresh is disabled only while the first pager page shows.
  if (getBinding().viewPager.getCurrentItem() == 0) {
    getBinding().refreshLayout.setEnableRefresh(false)
  }
}
