package activity

import utils.StockUtils

/**
 * "服务器错误"信息
 */
class ShowServerError {

    fun execute() {
        // Passes a fixed literal rather than a string resource.
        StockUtils.logMessage("server error")
    }

}
