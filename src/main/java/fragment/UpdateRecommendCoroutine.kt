/*
 * Refreshes the recommendation adapter from a response. It re-enables pull-to-refresh, clears any
 * earlier empty or footer view, then adds one of the two depending on whether the list has items.
 */
package fragment

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

fun OptionFragment.updateRecommendCoroutine(result: HttpResult<PageListBean<OptionalsBean>?>) {
    bindView.refreshLayout.isEnabled = true
    bindView.optionView.optionRecommendAdapter.setList(result.data?.list)
    // Clearing both decorations first means each call ends with only the one chosen below,
    // whatever an earlier call left.
    if (bindView.optionView.optionRecommendAdapter.hasEmptyView()) {
        bindView.optionView.optionRecommendAdapter.removeEmptyView()
    }
    if (bindView.optionView.optionRecommendAdapter.hasFooterLayout()) {
        bindView.optionView
            .optionRecommendAdapter
            .removeFooterView(recommendFooterView)
    }
    // A null or empty list takes the emptyView branch. Otherwise recommendFooterView is passed on.
    if (result.data?.list != null && result.data?.list!!.isNotEmpty()) {
        bindView.optionView
            .optionRecommendAdapter
            .addFooterView(recommendFooterView)
    } else {
        bindView.optionView
            .optionRecommendAdapter
            .setEmptyView(emptyView)
    }
}
