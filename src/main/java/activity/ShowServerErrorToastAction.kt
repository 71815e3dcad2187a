/*
 * Reports a fixed server-error text through StockUtils.logMessage; ApiResultHandler uses it for
 * code 500.
 */
package activity

import utils.StockUtils

class ShowServerErrorToastAction {
    operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
