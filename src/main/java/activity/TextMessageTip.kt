/*
 * Forwards the non-null text given at construction to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal class TextMessageTip(private val text: String) {

    suspend fun invoke() {
        StockUtils.logMessage(text)
    }
}
