/*
 * Hands the result's data to the activity's panKouView through setHttpData.
 */
package activity

import bean.HttpResult
import bean.WDListBean

suspend fun FirmBargainActivity.setDataCoroutine(result : HttpResult<WDListBean>) {
    panKouView.setHttpData(result.data)
}
