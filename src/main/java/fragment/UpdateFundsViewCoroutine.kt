/*
 * Pushes the fetched funds-distribution data into the view. It then schedules handler message 5
 * after 60000 ms when the fragment is shown, the market has quota and the cached status is 2, the
 * same condition resetFundsViewCoroutine uses.
 */
package fragment

import app.MarketStatusCache
import bean.FundsDistDataBean
import bean.HttpResult
import bean.MarketStatusBean
import utils.StockUtils

suspend fun updateFundsViewCoroutine(fragment: StockDetailFragment, fundsDistDatasHttpResult: HttpResult<FundsDistDataBean>) {
    // The result's data goes to the view as is, even when it is null, and the result code is not
    // checked.
    getFundsDistView(fragment)?.setHttpData(fundsDistDatasHttpResult.data)
    if (fragment.isShow) {
        val market = getMarket(fragment)
        val hasQuota = StockUtils.hasQuota(market)
        if (hasQuota) {
            // A missing status bean counts as 0, so the delayed refresh is skipped.
            val marketStatusBean: MarketStatusBean? = MarketStatusCache.instance.getStatus(StockUtils.toRegionCode(getMarket(fragment)))
            // Refresh again in a minute while the market is trading
            if (marketStatusBean?.status ?: 0 == 2) {
                getHandler(fragment)?.sendEmptyMessageDelayed(5, 60000L)
            }
        }
    }
}
