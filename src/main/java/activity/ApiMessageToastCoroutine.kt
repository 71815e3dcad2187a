/*
 * Passes the given message text to StockUtils.logMessage and does nothing else.
 */
package activity

import utils.StockUtils

/**
 * API消息提示Coroutines版本
 */
fun ApiMessageToastCoroutine(msg: String) {
    StockUtils.logMessage(msg)
}
