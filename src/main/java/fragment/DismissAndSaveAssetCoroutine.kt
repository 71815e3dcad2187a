/*
 * Closes the progress dialog, stores the fetched asset base through AssetStorage, then hands the
 * active position to handlePositionTrade.
 */
package fragment

import app.AssetStorage
import bean.AssetBaseBean
import bean.HttpResult
import bean.PositionBean

fun TrsHomeFragment.DismissAndSaveAssetCoroutine(assetBaseHttpResult: HttpResult<AssetBaseBean>, activeBean: PositionBean,) {
    dismissProgressDialog()
    AssetStorage.saveAssetBase(assetBaseHttpResult.data)
    handlePositionTrade(activeBean)
}
