package activity

import utils.StockUtils

/**
 * Handles a parameter error by passing "param error" to StockUtils.logMessage.
 */
fun showParamErrorToastCoroutine() {
    StockUtils.logMessage("param error")
}
