/*
 * Logs a fixed parameter-error text, and is used for HTTP 400 results.
 */
package fragment

import utils.StockUtils

suspend fun ShowParamError() {
    StockUtils.logMessage("param error")
}
