/*
 * Passes the fixed text "server error" to StockUtils.logMessage on each invoke.
 */
package fragment

import utils.StockUtils

class ShowServerErrorToast{
    operator fun invoke() = StockUtils.logMessage("server error")
}
