/*
 * Handles a failed funds load by ending the refresh as unsuccessful, hiding content, showing
 * loading and clearing fundsAccountInfo.
 */
package fragment

import android.view.View
import kotlin.jvm.internal.Ref

class LoadingViewToggle(
    private val onFailureCalled: Ref.IntRef,
    private val fragment: AccountOverviewFragment,
) {
    
    operator fun invoke() {
        onFailureCalled.element--
        fragment.contentBinding.refreshLayout.finishRefresh(false)
        fragment.contentBinding.contentLayout.visibility = View.GONE
        fragment.contentBinding.loadingLayout.visibility = View.VISIBLE
        fragment.fundsAccountInfo = null
        fragment.refreshSummary(1)
        // It counts down the same counter as the success path, so only the last pending call
        // updates the total.
        if (onFailureCalled.element == 0) {
            fragment.updateTotalAsset()
        }
    }
}
