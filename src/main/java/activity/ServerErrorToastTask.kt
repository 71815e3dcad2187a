/*
 * Passes the fixed text "server error" to StockUtils.logMessage when run.
 */
package activity

import utils.StockUtils

class ServerErrorToastTask {

    fun run() {
        // 服务器错误
        StockUtils.logMessage("server error")
    }
}
