/*
 * Passes the fixed text "param error" to StockUtils.logMessage for 400 results.
 */
package activity

import utils.StockUtils

class ShowParamErrorLambda() {
    suspend operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
