package activity

import utils.StockUtils

/**
 * Logs fixed text only; no detail from the failed response is included.
 */
class ServerErrorToastCoroutine {
    fun run() {
        StockUtils.logMessage("server error")
    }
}
