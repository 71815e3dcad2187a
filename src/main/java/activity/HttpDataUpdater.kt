/*
 * Passes the data payload of the response to the activity's panKouView.
 */
package activity

import bean.HttpResult
import bean.WDListBean

public fun FirmBargainTRSActivity.updateHttpData(resultResponse: HttpResult<WDListBean>) {
    panKouView.setHttpData(resultResponse.data)
}
