package fragment

import utils.StockUtils

suspend fun ServerErrorToast() {
    // Logs fixed text only; no detail from the result is included.
    StockUtils.logMessage("server error")
}
