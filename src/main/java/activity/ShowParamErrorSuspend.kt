/*
 * Shows a fixed param error toast through StockUtils rather than CommonUtils.
 */
package activity

import utils.StockUtils

class ShowParamErrorSuspend() {

    suspend operator fun invoke() {
        StockUtils.showToast("param error")
    }
}
