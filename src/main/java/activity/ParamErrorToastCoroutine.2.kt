package activity

import utils.StockUtils

/**
 * Logs fixed text only; no detail from the failed request is included.
 */
class ParamErrorToastCoroutine {
    fun run() {
        StockUtils.logMessage("param error")
    }
}
