package fragment

import utils.StockUtils

class ServerErrorToast {
    /**
     * Passes the fixed text "server error"; RealInfoCaller calls this for code 500.
     */
    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
