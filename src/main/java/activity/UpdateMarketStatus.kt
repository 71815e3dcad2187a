/*
 * Chooses a market status label, writes it to tvMarketStatus, then hands the result's data to the
 * pager adapter if one exists.
 */
package activity

import bean.HttpResult
import bean.MarketStatusBean
import bean.QuoteBean
import com.sylelix.mp.R
import utils.StockUtils

@Suppress("SameParameterValue")
suspend fun UpdateMarketStatus(
    quoteBean: QuoteBean,
    activity: StockDetailsActivity,
    it: HttpResult<MarketStatusBean>
) {

    // Statuses 3, 6 and 9 use string resources. Any other value uses data.statusStr, or "--" when
    // either is null.
    val status = when (quoteBean.securityStatus) {
        3 -> StockUtils.getStringRes(activity, R.string.security_status_3)
        6 -> StockUtils.getStringRes(activity, R.string.security_status_6)
        9 -> StockUtils.getStringRes(activity, R.string.security_status_9)
        else -> it.data?.statusStr ?: "--"
    }

    activity.binding.tvMarketStatus.text = status
    activity.pagerAdapter?.updateMarketStatus(it.data)
}
