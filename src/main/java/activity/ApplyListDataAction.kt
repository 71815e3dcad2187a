/*
 * Hands the data of a finished HttpResult to the activity's panKouView through setHttpData when
 * invoked.
 */
package activity

import bean.HttpResult
import bean.WDListBean

import kotlinx.coroutines.CoroutineScope

internal class ApplyListDataAction(
    private val activity: FirmBargainActivity,
    private val result: HttpResult<WDListBean>
) {
    operator fun invoke(scope: CoroutineScope) {
        val panKouView = activity.panKouView
        panKouView.setHttpData(result.data)
    }
}
