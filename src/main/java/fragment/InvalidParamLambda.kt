/*
 * Logs the fixed message "param error" through StockUtils when invoked.
 */
package fragment

import utils.StockUtils

class InvalidParamLambda {
    fun invoke() = StockUtils.logMessage("param error")
}
