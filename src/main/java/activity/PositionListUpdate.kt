/*
 * Applies a holdings response to the activity: it stores the asset info, ends the second view's
 * refresh, shows the position count and fills the adapter.
 */
package activity

import bean.HttpResult
import bean.TRSAssetInfoBean

import com.sylelix.mp.R

import utils.getStringRes

/**
 * 持仓数据更新
 */
internal suspend fun AccountTRSActivity.positionListUpdate(it: HttpResult<TRSAssetInfoBean>) {
    setAssetInfo(it.data)
    bindingView2.refreshLayout.finishRefresh()
    // A null data or positionList shows "(0)"; three positions show "(3)".
    bindingView2.positionCountView.text = getStringRes(R.string.M4) + "(${it.data?.positionList?.size ?: 0})"
    getPositionAdapter().setList(it.data?.positionList)
    refreshAssetView(0)
}
