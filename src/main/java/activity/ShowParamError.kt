/*
 * Logs the fixed text "param error" through StockUtils.logMessage from run, execute, show or
 * invoke alike. ApiCallerRequestHandler uses run for code 400.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

class ShowParamError : Runnable {
    override fun run() {
        StockUtils.logMessage("param error")
    }


    fun execute() {
        StockUtils.logMessage("param error")
    }

    fun show() {
        StockUtils.logMessage("param error")
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }
}
