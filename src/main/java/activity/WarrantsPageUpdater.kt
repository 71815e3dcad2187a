/*
 * Applies a loaded page of warrants. Page 1 replaces the adapter list and settles refreshList,
 * while later pages either append or end load-more. The page number advances only after non-empty
 * data arrives.
 */
package activity

import bean.HttpResult
import bean.PageListBean
import bean.WarrantBean
fun WarrantsCenterActivity.WarrantsPageUpdater(activity: WarrantsCenterActivity, response: HttpResult<PageListBean<WarrantBean>>) {

    if (activity.page == 1) {
        activity.binding.refreshList.onSuccess()
        activity.binding.refreshList.isEmpty(response.data?.list?.size ?: 0)
        activity.warrantAdapter.setList(response.data?.list)
    } else {
        if (response.data?.list != null && response.data?.list!!.isNotEmpty()) {
            activity.warrantAdapter.addData(response.data?.list!!)
            activity.warrantAdapter.loadMoreModule.loadMoreComplete()
            activity.page = activity.page + 1
        } else {
            activity.warrantAdapter.loadMoreModule.loadMoreEnd()
        }
    }
    // Checked after the branch above: on page 1, 20 items move page to 2, while an empty or null
    // list keeps it at 1.
    if (activity.page == 1 && response.data?.list?.isNotEmpty() == true) {
        activity.page = activity.page + 1
    }
}
