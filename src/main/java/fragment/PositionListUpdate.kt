package fragment

import android.view.View
import bean.CapitalPositionBean
import bean.HttpResult
import bean.PageListBean

suspend fun CapitalAccountFragment.Companion.PositionListUpdate(
    result: HttpResult<PageListBean<CapitalPositionBean>>,
    fragment: CapitalAccountFragment,
) {
    // Null data or a null list leaves views, adapter and view state untouched.
    val dataList: List<CapitalPositionBean> = result.data?.list ?: return
    if (dataList.isEmpty()) {
        fragment.binding.emptyLayout.visibility = View.VISIBLE
        fragment.binding.emptyHint.visibility = View.VISIBLE
    } else {
        fragment.binding.emptyLayout.visibility = View.GONE
        fragment.binding.emptyHint.visibility = View.GONE
    }
    // An empty list is still passed to the adapter, and the view state still refreshes.
    fragment.positionAdapter.updateList(dataList)
    fragment.updateViewStateAction()
}
