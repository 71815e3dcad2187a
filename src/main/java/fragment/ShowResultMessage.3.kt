package fragment

import bean.HttpResult

import utils.StockUtils

object ShowResultMessage {
    /**
     * Only the message is passed on; the code and data are ignored.
     */
    fun show(result: HttpResult<*>) {
        StockUtils.logMessage(result.msg)
    }
}
