/*
 * Sends one fixed text to StockUtils.logMessage. The instance holds no state.
 */
package fragment

import utils.StockUtils

class ParamErrorToast {
    /**
     * 参数错误
     */
    fun run() {
        StockUtils.logMessage("param error")
    }
}
