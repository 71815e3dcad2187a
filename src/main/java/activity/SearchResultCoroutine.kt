/*
 * Handles a search reply by closing the progress dialog, saving result.data through AssetStorage,
 * then calling openFirmBargain with the caller's arguments.
 */
package activity

import app.AssetStorage
import bean.AssetBaseBean
import bean.HttpResult

internal suspend fun SearchActivity.searchResultCoroutine(
    result: HttpResult<AssetBaseBean>,
    assetName: String?,
    ICode: String?,
    account: String?
) {
    dismissProgressDialog()
    AssetStorage.saveAssetBase(result.data)
    openFirmBargain(assetName, ICode, account)
}
