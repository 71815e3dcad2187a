/*
 * Logs the fixed text "server error" through StockUtils when invoked.
 */
package fragment

import utils.StockUtils

/**
 * 显示服务错误
 */
class ShowServerError {
    operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
