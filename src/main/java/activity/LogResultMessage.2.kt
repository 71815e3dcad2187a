package activity

import bean.HttpResult
import utils.StockUtils

fun logResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
