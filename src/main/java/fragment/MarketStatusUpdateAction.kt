/*
 * Hands the list from the result's data to MarketStatusCache.updateStatuses, passing null when
 * data is null.
 */
package fragment

import app.MarketStatusCache
import bean.HttpResult
import bean.MarketStatusListBean

internal class MarketStatusUpdateAction(private val result: HttpResult<MarketStatusListBean>) {
    suspend operator fun invoke() {
        MarketStatusCache.updateStatuses(result.data?.list)
    }
}
