/*
 * Invoking it passes the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

/**
 * 服务器错误
 */
internal class ShowServerErrorToast() {
    operator fun invoke(): Unit {
        StockUtils.logMessage("server error")
    }
}
