/*
 * Shows the fixed toast text "param error" through StockUtils.
 */
package activity

import utils.StockUtils

class ShowParamErrorLambda {
    suspend operator fun invoke() {
        StockUtils.showToast("param error")
    }
}
