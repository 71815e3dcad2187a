package activity

import utils.StockUtils

class StringToastCoroutine(
    private val message: String
) {
    /**
     * Receives msg only after the caller has dropped null values.
     */
    suspend operator fun invoke(
    ) {
        StockUtils.logMessage(message)
    }
}
