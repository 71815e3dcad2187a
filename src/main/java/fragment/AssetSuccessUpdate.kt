/*
 * Applies a successful asset response to the fragment: it stores the summary total, ends the
 * refresh, shows the asset view instead of the error view, then counts down the counter shared
 * with other completions.
 */
package fragment

import android.view.View
import bean.CounterAssetBean
import bean.HttpResult
import kotlin.jvm.internal.Ref

class AssetSuccessUpdate(
    private val fragment: AccountOverviewFragment,
    private val result: HttpResult<CounterAssetBean>,
    private val counter: Ref.IntRef
) {
    fun run() {
        // The stored total is null when the response carries no data.
        fragment.totalAsset = result.data?.totalAssetSummary
        counter.element--
        fragment.contentBinding.refreshLayout.finishRefresh()
        fragment.contentBinding.assetLayout.visibility = View.VISIBLE
        fragment.contentBinding.assetErrorLayout.visibility = View.GONE
        fragment.refreshSummary(0)
        // The last pending request updates the total
        if (counter.element == 0) {
            fragment.updateTotalAsset()
        }
    }
}
