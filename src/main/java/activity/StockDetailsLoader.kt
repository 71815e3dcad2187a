package activity

import bean.StockDetailsBean
import kotlinx.coroutines.CoroutineScope

/**
 * 股票详情控制器
 */
class StockDetailsLoader(private val activity: AddWarnActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stockDetails: StockDetailsBean? = activity.stockDetails
        activity.showIpoInfo(stockDetails?.IPOInfo)
        // A blank id counts as "0"; only a nonzero id leads to deletion.
        val warnId = activity.warnId.ifBlank { "0" }
        if (warnId != "0") {
            // isBusy is set before deleting, so later calls skip it.
            if (!activity.isBusy) {
                activity.isBusy = true
                activity.deleteWarn()
            }
        }
    }
}
