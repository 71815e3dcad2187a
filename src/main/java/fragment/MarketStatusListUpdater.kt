/*
 * Hands the response's status list to the shared MarketStatusCache, or null when the response has
 * no data.
 */
package fragment

import app.MarketStatusCache

import bean.HttpResult
import bean.MarketStatusListBean

class MarketStatusListUpdater(private val result: HttpResult<MarketStatusListBean>) {

    fun update() {
        MarketStatusCache.instance.updateStatuses(result.data?.list)
    }
}
