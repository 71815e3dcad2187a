/*
 * Logs the fixed text "param error" through StockUtils when invoked.
 */
package fragment

import utils.StockUtils

/**
 * 显示参数错误
 */
class ShowParamError {
    operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
