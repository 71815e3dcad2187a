package activity

import utils.StockUtils

/**
 * Callable only from a coroutine; the message is shown as passed.
 */
suspend fun showMessageToastCoroutine(message: String) {
    StockUtils.showToast(message)
}
