/*
 * Passes the result's msg, which may be null, to StockUtils.logMessage; FetchPageListAction uses
 * it for CODE_UNKNOWN.
 */
package activity

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

import utils.StockUtils

class ShowResultMessageToast(
    private val result: HttpResult<PageListBean<StockBaseBean>?>
) {
    operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }
}
