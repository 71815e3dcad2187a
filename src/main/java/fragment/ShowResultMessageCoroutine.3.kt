/*
 * Outputs msg as it is; used for CODE_UNKNOWN when networkStatus is 1.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

/** 输出结果中携带的消息 */
internal fun showResultMessageCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
