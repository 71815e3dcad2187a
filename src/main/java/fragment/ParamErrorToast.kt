package fragment

import utils.StockUtils

suspend fun ParamErrorToast() {
    // Logs fixed text only; no detail from the result is included.
    StockUtils.logMessage("param error")
}
