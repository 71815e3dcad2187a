/*
 * Counts one pending call as done. When the shared counter reaches 0, the fragment's total asset
 * is updated.
 */
package fragment

import kotlin.jvm.internal.Ref

class PendingCountDecrement(
    private val onFailureCalled: Ref.IntRef,
    private val fragment: AccountOverviewFragment,
) {
    
    operator fun invoke() {
        onFailureCalled.element--
        if (onFailureCalled.element == 0) {
            fragment.updateTotalAsset()
        }
    }
}
