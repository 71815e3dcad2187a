package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean

private fun showSearchResults(
    response: HttpResult<PageListBean<SearchStockBean>?>,
    searchActivity: SearchActivity,
    query: String?,
) {
    // A null response, data or list counts as zero results and shows the empty view.
    val count = response.data?.list?.size ?: 0
    if (count == 0) {
        searchActivity.getBinding().searchResultList.visibility = View.GONE
        searchActivity.getBinding().searchHistoryLayout.visibility = View.GONE
        searchActivity.getBinding().emptyLayout.emptyContent.visibility = View.VISIBLE
    } else {
        searchActivity.getBinding().searchResultList.visibility = View.VISIBLE
        searchActivity.getBinding().searchHistoryLayout.visibility = View.GONE
        searchActivity.getBinding().emptyLayout.emptyContent.visibility = View.GONE
    }
    // Keyword and list reach the adapter in both branches, including a null list.
    searchActivity.getSearchAdapterOf().setKeyword(query)
    searchActivity.getSearchAdapterOf().setList(response.data?.list)
}
