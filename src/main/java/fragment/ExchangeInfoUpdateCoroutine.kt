/*
 * Handles a successful exchange-info response by storing its exchange info, showing the info
 * layout and decrementing the shared counter. The total asset is recomputed only when the counter
 * reaches zero.
 */
package fragment

import android.view.View

import bean.HttpResult
import bean.TRSAssetInfoBean

import kotlin.jvm.internal.Ref

fun AccountOverviewFragment.exchangeInfoUpdate(
    tRSAssetResult: HttpResult<TRSAssetInfoBean?>,
    requestCount: Ref.IntRef,
) {
    // Null data still takes the success path, so the info layout is shown with no stored exchange
    // info.
    trsAssetExchangeInfo = tRSAssetResult.data?.exchangeInfo
    requestCount.element--
    contentBinding.refreshLayout.finishRefresh()
    contentBinding.exchangeInfoLayout.setVisibility(View.VISIBLE)
    contentBinding.exchangeInfoErrorLayout.setVisibility(View.GONE)
    refreshSummary(3)
    if (requestCount.element == 0) {
        updateTotalAsset()
    }
}
