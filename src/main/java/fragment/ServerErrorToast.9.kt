/*
 * Sends one fixed text to StockUtils.logMessage. The instance holds no state.
 */
package fragment

import utils.StockUtils

class ServerErrorToast {
    /**
     * 给出服务器错误提示
     */
    fun run() {
        StockUtils.logMessage("server error")
    }
}
