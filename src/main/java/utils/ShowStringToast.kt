/*
 * Forwards the given message unchanged to StockUtils.logMessage.
 */
package utils

fun showStringToast(message : String) {
    StockUtils.logMessage(message)
}
