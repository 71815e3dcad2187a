/*
 * Invoking it passes the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

/**
 * 参数错误
 */
internal class ShowParamErrorToast() {
    operator fun invoke(): Unit {
        StockUtils.logMessage("param error")
    }
}
