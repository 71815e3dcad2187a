/*
 * Shows the loading view, then stores the withdrawable balance of the first asset whose currency
 * matches the IPO's and displays it with a label.
 */
package activity

import bean.AssetBean
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.sylelix.mp.R
import utils.StockUtils

class UpdateBalanceCoroutine(
    private val activity: IPOSubscribeActivity,
    private val result: HttpResult<PageListBean<AssetBean>>,
    private val bean: IPOBean
) {
    suspend operator fun invoke() {
        activity.binding.loadingView.show()
        // Falls back to 0.0 when the data or list is null or no asset matches the currency.
        val balance = result.data?.list?.firstOrNull { it.currency == bean.currency }?.withdrawAbleBalance ?: 0.0
        activity.setBalance(balance)
        activity.binding.tvBalance.text = StockUtils.formatTwoDecimals(activity.getBalance())
        activity.binding.tvBalanceLabel.text = StockUtils.getStringRes(activity, R.string.kv)
    }
}
