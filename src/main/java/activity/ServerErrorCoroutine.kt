/*
 * Sends a fixed server-error text to StockUtils.logMessage on code 500.
 */
package activity

import utils.StockUtils

/**
 * 服务器错误处理Coroutines版本
 */
fun ServerErrorCoroutine() {
    StockUtils.logMessage("server error")
}
