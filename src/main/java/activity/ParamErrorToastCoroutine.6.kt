/*
 * Sends a fixed parameter-error text to StockUtils.logMessage, nothing else.
 */
package activity

import utils.StockUtils

/**
 * 参数错误提示Coroutines版本
 */
fun ParamErrorToastCoroutine() {
    StockUtils.logMessage("param error")
}
