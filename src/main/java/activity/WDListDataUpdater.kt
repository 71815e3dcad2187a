/*
 * Pushes result.data into the activity's panKouView via setHttpData; callers decide whether the
 * result succeeded.
 */
package activity

import bean.HttpResult
import bean.WDListBean

internal class WDListDataUpdater(
    private val activity: FirmBargainTRSActivity,
    private val result: HttpResult<WDListBean>
) {

    suspend fun invoke() {
        activity.panKouView.setHttpData(result.data)
    }
}
