/*
 * Applies a successful funds-info result to the fragment by storing its total asset summary,
 * ending the refresh, showing content instead of loading, and refreshing the summary.
 */
package fragment

import android.view.View
import bean.FundsInfoBean
import bean.HttpResult
import kotlin.jvm.internal.Ref

class AssetSummaryUpdate(
    private val onFailureCalled: Ref.IntRef,
    private val fragment: AccountOverviewFragment,
    private val result: HttpResult<FundsInfoBean>,
) {
    
    operator fun invoke() {
        onFailureCalled.element--
        val data = result.data
        fragment.fundsAccountInfo = data?.totalAssetSummary
        fragment.contentBinding.refreshLayout.finishRefresh()
        fragment.contentBinding.contentLayout.visibility = View.VISIBLE
        fragment.contentBinding.loadingLayout.visibility = View.GONE
        fragment.refreshSummary(1)
        // The call that brings the shared pending counter to 0 triggers the total update.
        if (onFailureCalled.element == 0) {
            fragment.updateTotalAsset()
        }
    }
}
