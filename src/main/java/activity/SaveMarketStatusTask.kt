/*
 * Stores the fetched market status in the cache, then asks the activity to refresh its bidding.
 */
package activity

import app.MarketStatusCache
import bean.HttpResult
import bean.MarketStatusBean
import utils.StockUtils

internal object SaveMarketStatusTask {
    fun run(activity: FirmBargainTRSActivity, result: HttpResult<MarketStatusBean>) {
        // The cache key is the region code that StockUtils.toRegionCode derives from the
        // activity's market.
        MarketStatusCache.putStatus(StockUtils.toRegionCode(FirmBargainTRSActivity.getMarketOf(activity)), result.data)
        FirmBargainTRSActivity.callRefreshBidding(activity)
    }
}
