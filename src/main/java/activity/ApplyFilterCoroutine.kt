/*
 * Copies the filter selections from a response into the filter popup, skipping the update when the
 * data or its filter is null.
 */
package activity

import bean.FilterListBean
import bean.HttpResult

internal fun WarrantsCenterActivity.applyFilter(result: HttpResult<FilterListBean>) {
    val filter = result.data?.filter
    if (null != filter) {
        filterPopup.syncSelections(filter)
    }
}
