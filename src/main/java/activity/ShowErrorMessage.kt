/*
 * Only forwards the message to StockUtils.logMessage, with no changes of its own.
 */
package activity

import utils.StockUtils

internal fun ShowErrorMessage(errorMessage: String) = StockUtils.logMessage(errorMessage)
