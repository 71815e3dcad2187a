/*
 * Toasts the given text; FetchFareSuspend passes it only non-null server messages.
 */
package activity

import utils.StockUtils

class ShowStringMessageSuspend(private val message: String) {

    suspend operator fun invoke() {
        StockUtils.showToast(message)
    }
}
