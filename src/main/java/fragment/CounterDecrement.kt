package fragment

import kotlin.jvm.internal.Ref

class CounterDecrement(
    private val counter: Ref.IntRef,
    private val fragment: AccountOverviewFragment
) {
    /**
     * Only counts down; whichever path reaches zero calls updateTotalAsset.
     */
    fun run() {
        counter.element--
        if (counter.element == 0) {
            fragment.updateTotalAsset()
        }
    }
}
