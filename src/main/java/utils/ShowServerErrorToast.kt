/*
 * Sends the fixed text "server error" to StockUtils.logMessage and takes no arguments.
 */
package utils

fun showServerErrorToast() {
    StockUtils.logMessage("server error")
}
