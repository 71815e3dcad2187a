/*
 * Updates AccountAssetActivity from a funds result: icon visibility, stored data, end of refresh,
 * then a redraw.
 */
package activity

import android.view.View

import app.AssetStorage
import bean.FundsInfoBean
import bean.HttpResult

/**用资金信息刷新UI*/
suspend fun AccountAssetActivity.RefreshAssetCoroutine(result: HttpResult<FundsInfoBean>){
    val assetBase = AssetStorage.getAssetBase()
    // The icon shows only when the asset base is non-null and its piStatus is exactly 1; otherwise
    // it is GONE.
    if (assetBase != null && assetBase.piStatus == 1) {
        viewBinding.iconView.setVisibility(View.VISIBLE)
    } else {
        viewBinding.iconView.setVisibility(View.GONE)
    }
    fundsInfo = result.data
    bindingView.refreshLayout.finishRefresh()
    updateAssetView()
}
