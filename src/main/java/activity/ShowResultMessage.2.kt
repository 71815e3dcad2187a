/*
 * Forwards response.msg, which may be null, to StockUtils.logMessage for unknown-code results.
 */
package activity

import bean.HttpResult
import bean.MarketStatusBean
import utils.StockUtils

internal fun ShowResultMessage(response: HttpResult<MarketStatusBean>) = StockUtils.logMessage(response.msg)
