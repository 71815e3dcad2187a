/*
 * Sends the fixed text "param error" to StockUtils.logMessage and takes no arguments.
 */
package utils

fun showParamErrorToast() {
    StockUtils.logMessage("param error")
}
