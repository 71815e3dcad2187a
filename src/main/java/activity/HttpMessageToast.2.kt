/*
 * Shows the msg field of an HttpResult as a toast.
 */
package activity

import bean.HttpResult
import utils.StockUtils

fun httpMessageToast(it: HttpResult<*>) {
    StockUtils.showToast(it.msg)
}
