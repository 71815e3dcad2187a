/*
 * Applies a failed asset response to the fragment: the refresh ends unsuccessfully, the error view
 * replaces the asset view, the stored total is cleared, and the shared counter counts down.
 */
package fragment

import android.view.View
import kotlin.jvm.internal.Ref

class AssetFailureUpdate(
    private val counter: Ref.IntRef,
    private val fragment: AccountOverviewFragment
) {
    fun run() {
        counter.element--
        fragment.contentBinding.refreshLayout.finishRefresh(false)
        fragment.contentBinding.assetLayout.visibility = View.GONE
        fragment.contentBinding.assetErrorLayout.visibility = View.VISIBLE
        fragment.totalAsset = null
        fragment.refreshSummary(0)
        if (counter.element == 0) {
            fragment.updateTotalAsset()
        }
    }
}
