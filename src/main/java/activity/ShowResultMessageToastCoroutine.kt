package activity

import bean.HttpResult
import utils.StockUtils

suspend fun showResultMessageToastCoroutine(result: HttpResult<*>) {
    // Shows the result's msg unchanged, whatever code the result carries.
    StockUtils.showToast(result.msg)
}
