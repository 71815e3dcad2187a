/*
 * Closes the progress dialog, stores the response's asset data, then opens position trading for
 * the given position.
 */
package activity

import app.AssetStorage
import bean.AssetBaseBean
import bean.HttpResult
import bean.PositionBean

fun updateAssetAndPositionAction(activity: AccountTRSActivity, response: HttpResult<AssetBaseBean>, data: PositionBean) {
		activity.dismissProgressDialog()
		AssetStorage.saveAssetBase(response.data)
	AccountTRSActivity.openPositionTrade(activity, data)
}
