/*
 * Logs "param error"; handleResponse calls it for code 400.
 */
package activity

import utils.StockUtils

internal fun paramErrorToast() {
    StockUtils.logMessage("param error")
}
