/*
 * Passes the HTTP result's msg, unchanged, to StockUtils.logMessage when run.
 */
package activity

import bean.HttpResult

import utils.StockUtils

class ResultMessageToastTask(private val httpResult: HttpResult<*>) : java.lang.Runnable{
    override fun run() {
        StockUtils.logMessage(httpResult.msg)
    }
}
