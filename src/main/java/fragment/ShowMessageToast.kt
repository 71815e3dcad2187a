/*
 * Hands the stored message, which may be null, to StockUtils.logMessage when invoked.
 */
package fragment

import utils.StockUtils

class ShowMessageToast(private val message: String?){
    operator fun invoke() = StockUtils.logMessage(message)
}
