package activity

import utils.StockUtils

/**
 * Passes one fixed text to StockUtils.logMessage and takes no input.
 */
class ShowServerErrorToast {
    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
