/*
 * Holds one message string. run, execute, show and invoke each pass it unchanged to
 * StockUtils.logMessage, so any of them has the same effect. The invoke operator does not use its
 * coroutineScope argument.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

class ShowMessage(private val message: String) : Runnable {
    override fun run() {
        StockUtils.logMessage(message)
    }


    fun execute() {
        StockUtils.logMessage(message)
    }

    fun show() {
        StockUtils.logMessage(message)
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        StockUtils.logMessage( message)
    }
}
