/*
 * Shows search results in WarrantsCenterActivity by switching between the list and the empty
 * layout, then handing the list to its adapter.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean

suspend fun PageResultUpdater(result: HttpResult<PageListBean<SearchStockBean>>, warrantsActivity: WarrantsCenterActivity) {
    // Null data or a null list counts as size 0, so the empty layout shows.
    if ((result.data?.list?.size ?: 0) == 0) {
        warrantsActivity.binding.recyclerView.visibility = View.GONE
        warrantsActivity.binding.emptyLayout.visibility = View.VISIBLE
    } else {
        warrantsActivity.binding.recyclerView.visibility = View.VISIBLE
        warrantsActivity.binding.emptyLayout.visibility = View.GONE
    }
    warrantsActivity.searchAdapter.setList(result.data?.list)
}
