/*
 * Invoking it passes the fixed text "param error" to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

class LogParamErrorLambda {
    operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
