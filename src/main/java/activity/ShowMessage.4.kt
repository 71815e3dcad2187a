package activity

import utils.StockUtils

/**
 * 显示信息
 */
class ShowMessage(private val message: String) {

    fun execute() {
        // The caller supplies the text; no resource lookup happens here.
        StockUtils.logMessage(message)
    }

}
