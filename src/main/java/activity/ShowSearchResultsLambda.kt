/*
 * Shows either the result list or the empty view, based on how many items the response holds, and
 * always hides the default content. It then gives the adapter the query and the list.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean

internal fun showSearchResults(
    response: HttpResult<PageListBean<SearchStockBean>>,
    searchActivity: SearchActivity,
    query: String?,
) {
    // Null data or a null list counts as zero items, so the empty view is shown.
    val count = response.data?.list?.size ?: 0
    if (count == 0) {
        searchActivity.bindingView.searchRv.visibility = View.GONE
        searchActivity.bindingView.defaultContent.visibility = View.GONE
        searchActivity.bindingView.emptyView.emptyRoot.visibility = View.VISIBLE
    } else {
        searchActivity.bindingView.searchRv.visibility = View.VISIBLE
        searchActivity.bindingView.defaultContent.visibility = View.GONE
        searchActivity.bindingView.emptyView.emptyRoot.visibility = View.GONE
    }
    // This runs on both paths, so on the empty path the list passed may be null.
    searchActivity.searchAdapter.setKeyword(query)
    searchActivity.searchAdapter.setList(response.data?.list)
}
