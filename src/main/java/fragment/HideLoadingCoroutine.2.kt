/*
 * Handles a failed exchange-info request by ending the refresh as failed, showing the error layout
 * and decrementing the shared counter.
 */
package fragment

import android.view.View

import kotlin.jvm.internal.Ref

fun AccountOverviewFragment.hideLoading(requestCount: Ref.IntRef) {
    requestCount.element--
    contentBinding.refreshLayout.finishRefresh(false)
    contentBinding.exchangeInfoLayout.setVisibility(View.GONE)
    contentBinding.exchangeInfoErrorLayout.setVisibility(View.VISIBLE)
    // Cleared so that later reads find no exchange info instead of data from a previous response.
    trsAssetExchangeInfo = null
    refreshSummary(3)
    if (requestCount.element == 0) {
        updateTotalAsset()
    }
}
