/*
 * Logs the fixed text "param error" through StockUtils.logMessage each time it is invoked.
 */
package fragment

import utils.StockUtils

class ParamErrorLogger {


    operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
