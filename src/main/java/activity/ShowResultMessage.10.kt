/*
 * Shows the result's msg through StockUtils.showMessage, passing it on with no null check.
 */
package activity

import bean.HttpResult
import utils.StockUtils

fun StockDetailsActivity.showResultMessage(result: HttpResult<*>) {
    StockUtils.showMessage(result.msg)
}
