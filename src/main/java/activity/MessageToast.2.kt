/*
 * Passes the result's msg to StockUtils.logMessage without a null check; AssetInfoRequest uses it
 * for CODE_UNKNOWN while online.
 */
package activity

import bean.HttpResult
import utils.StockUtils

fun MessageToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
