package activity

import utils.StockUtils

/**
 * Only logs the fixed text "server error" through StockUtils, shown nowhere else.
 */
internal class ShowServerErrorToast {
    fun handle() {
        StockUtils.logMessage("server error")
    }
}
