/*
 * Writes a fixed "param error" message through StockUtils when invoked.
 */
package fragment

import utils.StockUtils

class ParamErrorLogger {
    
    operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
