/*
 * Logs the fixed text "server error" through StockUtils.logMessage from run, execute, show or
 * invoke alike. ApiCallerRequestHandler uses run for code 500.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

class ShowServerError : Runnable {
    override fun run() {
        StockUtils.logMessage("server error")
    }


    fun execute() {
        StockUtils.logMessage("server error")
    }

    fun show() {
        StockUtils.logMessage("server error")
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        StockUtils.logMessage("server error")
    }
}
