/*
 * Reports a failed load: the refresh list on page 1, otherwise load-more.
 */
package activity

fun WarrantsCenterActivity.LoadCompleteHandler(activity: WarrantsCenterActivity) {
    if (activity.page == 1) {
        activity.binding.refreshList.onFail()
    } else {
        activity.warrantAdapter.loadMoreModule.loadMoreFail()
    }
}
