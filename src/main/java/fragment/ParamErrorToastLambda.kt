/*
 * Only logs a fixed parameter-error message through StockUtils and shows nothing.
 */
package fragment

import utils.StockUtils

class ParamErrorToastLambda() {
    suspend operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
