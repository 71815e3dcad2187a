/*
 * Logs "server error"; handleResponse calls it for code 500.
 */
package activity

import utils.StockUtils

internal fun serverErrorToast() {
    StockUtils.logMessage("server error")
}
