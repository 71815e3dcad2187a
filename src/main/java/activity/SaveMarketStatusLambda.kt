/*
 * Stores the result's data in MarketStatusCache under the region code from the activity's market,
 * then calls refreshMarketStatus, so the entry is cached before the refresh.
 */
package activity

import app.MarketStatusCache
import bean.HttpResult
import bean.MarketStatusBean
import utils.StockUtils

internal class SaveMarketStatusLambda(
    private val activity: FirmBargainActivity,
    private val result: HttpResult<MarketStatusBean>
) {
    suspend operator fun invoke() {
        MarketStatusCache.putStatus(
            StockUtils.toRegionCode(activity.getMarket()),
            result.data
        )
        activity.refreshMarketStatus()
    }
}
