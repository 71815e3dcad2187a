/*
 * Reports a fixed parameter-error text through StockUtils.logMessage; ApiResultHandler uses it for
 * code 400.
 */
package activity

import utils.StockUtils

class ShowParamErrorToastAction {
    operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
