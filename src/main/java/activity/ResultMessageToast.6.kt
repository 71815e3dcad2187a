/*
 * Passes the result's msg to StockUtils.logMessage; plateListRequest uses it for
 * HttpErrorHandler.CODE_UNKNOWN.
 */
package activity

import bean.HttpResult
import utils.StockUtils

/**
 * 显示结果中的消息
 */
internal fun PlateDetailActivity.resultMessageToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
