/*
 * Refreshes the cached market statuses, then asks the activity to refresh its bidding.
 */
package activity

import app.MarketStatusCache

internal object ClearMarketStatusTask {
    fun run(activity: FirmBargainTRSActivity) {
        MarketStatusCache.updateMarketStatuses()
        FirmBargainTRSActivity.callRefreshBidding(activity)
    }
}
