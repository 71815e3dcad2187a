/*
 * Applies loaded asset data to TrsHomeFragment: stores it, ends the refresh, titles and fills the
 * position list, then redraws the asset display with 0.
 */
package fragment

import bean.HttpResult
import bean.TRSAssetInfoBean

import com.sylelix.mp.R

import utils.StockUtils

suspend fun TrsHomeFragment.updatePositionList(result: HttpResult<TRSAssetInfoBean>) {
    this.assetInfo = result.data
    this.binding.refreshLayout.finishRefresh()
    // Null data or a null list gives a count of 0; three positions give the M4 text followed by
    // (3).
    this.binding.positionTitle.text =
        "${StockUtils.getStringRes(context, R.string.M4)}(${result.data?.positionList?.size ?: 0})"
    positionAdapter.setList(result.data?.positionList)
    this.updateAssetDisplay(0)
}
