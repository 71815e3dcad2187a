/*
 * Passes only the result's msg to StockUtils.logMessage and ignores its code.
 */
package utils

import bean.HttpResult

fun showMessageToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
