/*
 * Logs a fixed param error message through StockUtils when run.
 */
package activity

import utils.StockUtils

class ParamErrorToastTask : java.lang.Runnable{
    override fun run() {
        StockUtils.logMessage("param error")
    }
}
