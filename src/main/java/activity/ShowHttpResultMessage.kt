/*
 * A Runnable that passes an HttpResult's msg to StockUtils.logMessage when run.
 */
package activity

import bean.HttpResult

import utils.StockUtils

class ShowHttpResultMessage(private val result: HttpResult<*>) : Runnable {
    override fun run() {
        StockUtils.logMessage(result.msg)
    }
}
