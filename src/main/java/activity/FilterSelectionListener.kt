/*
 * Replaces the activity's filters with the confirmed selection, shows the argument count, then
 * reloads warrants from page one.
 */
package activity

import bean.FilterTypeBean

import popWindow.FilterPopupWindow

/**
 * When filter is confirmed, update filters and trigger a new data request
 */
class FilterSelectionListener(private val activity: WarrantsCenterActivity) : FilterPopupWindow.FilterCallback {

    override fun onFilterConfirmed(args: MutableList<FilterTypeBean>) {
        activity.lastTime = System.currentTimeMillis()
        activity.filterTypes.clear()
        activity.filterTypes.addAll(args)

        // Counts arguments across all types, and a null args list adds 0. For example, types with
        // 2 and 3 args give 5.
        var totalArgs = 0
        for (filterType in args) {
            totalArgs += filterType.args?.size ?: 0
        }

        activity.binding.refreshList.setFilterSize(totalArgs)

        activity.page = 1
        activity.fetchWarrants()
    }
}
