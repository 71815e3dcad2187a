package activity

import utils.StockUtils

suspend fun showParamErrorToastCoroutine() {
    // Fixed text; nothing from the failing request reaches the toast.
    StockUtils.showToast("param error")
}
