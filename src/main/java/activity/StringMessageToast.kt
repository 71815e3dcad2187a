/*
 * Keeps a message string and logs it through StockUtils when invoked.
 */
package activity

import utils.StockUtils

class StringMessageToast(
    private val message: String
) {
    suspend operator fun invoke() {
        StockUtils.logMessage(message)
    }
}
