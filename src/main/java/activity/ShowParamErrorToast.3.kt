package activity

import utils.StockUtils

/**
 * Only logs the fixed text "param error" through StockUtils, shown nowhere else.
 */
internal class ShowParamErrorToast {
    fun handle() {
        StockUtils.logMessage("param error")
    }
}
