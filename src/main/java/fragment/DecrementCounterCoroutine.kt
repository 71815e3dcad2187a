/*
 * Decrements the shared pending-request counter and recomputes the total asset once it reaches
 * zero.
 */
package fragment

import kotlin.jvm.internal.Ref

fun AccountOverviewFragment.decrementCounter(requestCount: Ref.IntRef) {
    requestCount.element--
    if (requestCount.element == 0) {
        updateTotalAsset()
    }
}
