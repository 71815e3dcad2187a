/*
 * Sends the constant text "param error" to StockUtils.logMessage when invoked.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

/**
 * 参数存在问题
 */
class ParamErrorToastAction() {
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }
}
