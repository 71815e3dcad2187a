package activity

import utils.StockUtils

suspend fun showServerErrorToastCoroutine() {
    // Fixed text; no code or message from the response is shown.
    StockUtils.showToast("server error")
}
