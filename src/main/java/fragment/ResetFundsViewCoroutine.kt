/*
 * Clears the funds-distribution view with an empty bean. If the fragment is shown and the market
 * has quota, it checks the cached market status, and status 2 schedules handler message 5 after
 * 60000 ms.
 */
package fragment

import app.MarketStatusCache
import bean.FundsDistDataBean
import bean.MarketStatusBean
import utils.StockUtils

suspend fun resetFundsViewCoroutine(fragment: StockDetailFragment) {
    getFundsDistView(fragment)?.setHttpData(FundsDistDataBean(null, null, 0L))
    if (fragment.isShow) {
        val market = getMarket(fragment)
        val hasQuota = StockUtils.hasQuota(market)
        if (hasQuota) {
            // A missing status bean counts as 0, so no refresh is scheduled.
            val marketStatusBean: MarketStatusBean? = MarketStatusCache.instance.getStatus(StockUtils.toRegionCode(getMarket(fragment)))
            // Refresh again in a minute while the market is trading
            if (marketStatusBean?.status ?: 0 == 2) {
                getHandler(fragment)?.sendEmptyMessageDelayed(5, 60000L)
            }
        }
    }
}
