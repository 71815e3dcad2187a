/*
 * Passes the fixed text "server error" to StockUtils.logMessage for 500 results.
 */
package activity

import utils.StockUtils

class ShowServerErrorLambda() {
    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
