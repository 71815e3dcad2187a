package activity

import android.view.View

import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean

internal class UpdateHotStockListAction(
    private val activity: SearchActivity,
    private val result: HttpResult<PageListBean<HotStockBean>?>
) {
    operator fun invoke() {
        // The adapter gets the list, even when it is null, before the visibility check.
        SearchActivity.getHotAdapterOf(activity).setList(result.data?.list)
        val list = result.data?.list
        // A null body, null list or empty list hides the container. Only a non-empty list is
        // loaded and shown.
        if (result.data == null || list == null || list.isEmpty()) {
            SearchActivity.getBinding(activity).hotStockContainer.visibility = View.GONE
        } else {
            SearchActivity.loadSearchResultsStatic(activity, result.data?.list ?: arrayListOf(), 0)
            SearchActivity.getBinding(activity).hotStockContainer.visibility = View.VISIBLE
        }
    }
}
