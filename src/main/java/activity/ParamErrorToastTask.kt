/*
 * Passes the fixed text "param error" to StockUtils.logMessage when run.
 */
package activity

import utils.StockUtils

class ParamErrorToastTask {

    fun run() {
        // 패러미터 오류
        StockUtils.logMessage("param error")
    }
}
