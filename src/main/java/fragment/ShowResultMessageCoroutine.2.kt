/*
 * Forwards a result's msg to StockUtils.logMessage; fetchQuotesCoroutine uses this for
 * unknown-code errors.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

suspend fun QuoteDetailFragment.showResultMessageCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
