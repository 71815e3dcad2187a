/*
 * Logs a parameter-error message; invoke and handle do the same thing.
 */
package activity

import utils.StockUtils

class ShowParamErrorToast {
    suspend operator fun invoke() {
        StockUtils.logMessage("param error")
    }

    fun handle() {
        StockUtils.logMessage("param error")
    }
}
