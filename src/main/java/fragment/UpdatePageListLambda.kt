/*
 * Applies a loaded page to the fragment's product adapter. Page 1 replaces the whole list and
 * toggles the empty view, while later pages append items or end load-more. The fragment's page
 * counter advances only when a non-empty list arrived.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.TodayQuotationBean

/**
 * Applies a loaded page of quotations to the list of [WealthFragment].
 */
internal class WealthUpdatePageListLambda(
    private val fragment: WealthFragment,
    private val result: HttpResult<PageListBean<TodayQuotationBean>>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (fragment.page == 1) {
            fragment.bindView.refreshLayout.finishRefresh(true)

            with(fragment.productAdapter) {
                setList(result.data?.list)
                // A null or empty list keeps the empty layout in place, and a non-empty one
                // removes it.
                result.data?.list?.takeIf { it.isNotEmpty() }?.let {
                    removeEmptyView()
                } ?: setEmptyView(com.sylelix.mp.R.layout.Q1)
            }
        } else {
            with(fragment.productAdapter) {
                result.data?.list
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        addData(it)
                        loadMoreModule.loadMoreComplete()
                    } ?: loadMoreModule.loadMoreEnd()
            }
        }
        // Example: if page 1 returns 20 items, page becomes 2; if the list is empty, page stays
        // unchanged and the next load asks for the same page.
        result.data
            ?.list?.isNotEmpty()
            ?.takeIf { it }
            ?.let { fragment.page += 1 }
    }
}
