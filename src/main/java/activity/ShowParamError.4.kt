package activity

import utils.StockUtils

/**
 * "参数错误"信息
 */
class ShowParamError {

    fun execute() {
        // Passes a fixed literal rather than a string resource.
        StockUtils.logMessage("param error")
    }

}
