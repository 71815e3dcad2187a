/*
 * Logs the fixed text "param error" through StockUtils when invoked.
 */
package fragment

import utils.StockUtils

class ParamErrorLogLambda {
    suspend operator fun invoke() { StockUtils.logMessage("param error") }
}
