package activity

import bean.HttpResult
import utils.StockUtils

/**
 * 显示HttpResult.msg的信息
 */
class ShowResultMessage(private val result: HttpResult) {

    fun execute() {
        // Passes result.msg through unchanged; its content comes entirely from the HttpResult.
        StockUtils.logMessage(result.msg)
    }

}
