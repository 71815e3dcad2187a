/*
 * Applies a hot-stock response to SearchActivity. The adapter always gets the list, even when it
 * is null, and the container is shown only when items exist.
 */
package activity

import android.view.View

import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean

internal class UpdateHotStockListAction(
    private val activity: SearchActivity,
    private val result: HttpResult<PageListBean<HotStockBean>>
) {
    operator fun invoke() {
        activity.hotAdapter.setList(result.data?.list)
        val list = result.data?.list
        // Missing data, a missing list and an empty list all hide the container. A two-item list
        // is passed to loadSearchResults with 0, and the container is shown.
        if (result.data == null || list == null || list.isEmpty()) {
            activity.bindingView.hotStockContainer.visibility = View.GONE
        } else {
            activity.loadSearchResults(result.data?.list ?: arrayListOf(), 0)
            activity.bindingView.hotStockContainer.visibility = View.VISIBLE
        }
    }
}
