package activity

import bean.StockDetailsBean
import kotlinx.coroutines.CoroutineScope

/**
 * 股票详情控制器
 */
class StockDetailsLoader(private val activity: AddWarnActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stockDetails: StockDetailsBean? = activity.stockDetails
        activity.showIpoData(stockDetails?.IPOInfo)
        // A blank id counts as "0"; only a nonzero id loads the warn's details.
        val warnId = activity.warnId.ifBlank { "0" }
        if (warnId != "0") {
            // isLoading is set before loading, so later calls skip it.
            if (!activity.isLoading) {
                activity.isLoading = true
                activity.getIpoHistory()
            }
        }
    }
}
