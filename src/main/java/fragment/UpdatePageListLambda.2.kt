package fragment

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

/**
 * Applies the fetched page [page] to the fragment. A code other than 1 leaves the adapter, views and
 * pageIndex untouched.
 */
class UpdatePageListLambda(
    private val result: HttpResult<PageListBean<QuoteBean>>,
    private val fragment: QuoteDetailFragment,
    private val page: Int
) {

    operator fun invoke() {
        if (result.code == 1) {
            // Page 1 replaces the data and toggles the empty view; later pages append or end
            // load-more.
            if (page == 1) {
                fragment.adapter.setNewData(result.data?.list)
                if (result.data?.list.isNullOrEmpty()) {
                    fragment.bindView.recyclerView.visibility = View.GONE
                    fragment.bindView.emptyLayout.emptyView.visibility = View.VISIBLE
                } else {
                    fragment.bindView.recyclerView.visibility = View.VISIBLE
                    fragment.bindView.emptyLayout.emptyView.visibility = View.GONE
                }
            } else {
                if (result.data?.list.isNullOrEmpty()) {
                    fragment.adapter.loadMoreModule.loadMoreEnd()
                } else {
                    fragment.adapter.loadMoreModule.loadMoreComplete()
                    result.data?.list?.let {
                        fragment.adapter.addData(it)
                    }
                }
            }
            // Only a non-empty page advances pageIndex, so the same index is requested again; a second
            // answer to page 1 replaces the list instead of adding to it.
            if (!result.data?.list.isNullOrEmpty()) {
                fragment.pageIndex = page + 1
            }
        }
    }
}
