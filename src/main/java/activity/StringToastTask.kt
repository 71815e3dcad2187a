/*
 * Logs the message given at construction through StockUtils when run.
 */
package activity

import utils.StockUtils

class StringToastTask(private val message: String) : java.lang.Runnable{
    override fun run() {
        StockUtils.logMessage(message)
    }
}
