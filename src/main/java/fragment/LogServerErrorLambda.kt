/*
 * Invoking it passes the fixed text "server error" to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

class LogServerErrorLambda {
    operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
