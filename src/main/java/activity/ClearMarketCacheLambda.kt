/*
 * Calls MarketStatusCache.updateMarketStatuses first, then the activity's refreshMarketStatus,
 * always in that order.
 */
package activity

import app.MarketStatusCache

internal class ClearMarketCacheLambda(
    private val activity: FirmBargainActivity
) {
    suspend operator fun invoke() {
        MarketStatusCache.updateMarketStatuses()
        activity.refreshMarketStatus()
    }
}
