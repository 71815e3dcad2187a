/*
 * Shows the result's total fare through StockUtils.formatPrice2, using 0.0 when data or totalFare
 * is null.
 */
package activity

import bean.FareBean
import bean.HttpResult

import utils.StockUtils

/**
 * 手续费 - UI更新器
 */

/**
 * 更新手续费UI
 */
internal fun CommissionActivity.updateFareText(result: HttpResult<FareBean>) {
    bindingView.boldTextView.text = StockUtils.formatPrice2(result.data?.totalFare ?: 0.0)
}
