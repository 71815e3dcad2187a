package fragment

import utils.StockUtils

object ShowParamErrorToast {
    /**
     * Shows fixed text; the fetch calls this inside Dispatchers.Main.
     */
    fun run() {
        StockUtils.logMessage("param error")
    }
}
