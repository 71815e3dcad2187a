/*
 * Applies a page of positions to the fragment: it toggles two layouts, loads the list into the
 * adapter, then calls updateViewState.
 */
package fragment

import android.view.View
import bean.CapitalPositionBean
import bean.HttpResult
import bean.PageListBean

suspend fun CapitalAccountFragment.Companion.PositionListUpdate(
    result: HttpResult<PageListBean<CapitalPositionBean>>,
    fragment: CapitalAccountFragment,
) {
    // If data or its list is null, the function returns early and leaves the views and adapter
    // unchanged.
    val dataList: List<CapitalPositionBean> = result.data?.list ?: return
    // An empty list shows contentContainer and cartLayout, and a non-empty list hides both.
    if (dataList.isEmpty()) {
        fragment.bindView.contentContainer.visibility = View.VISIBLE
        fragment.bindView.cartLayout.visibility = View.VISIBLE
    } else {
        fragment.bindView.contentContainer.visibility = View.GONE
        fragment.bindView.cartLayout.visibility = View.GONE
    }
    fragment.capitalPositionAdapter.setList(dataList)
    fragment.updateViewState()
}
