/*
 * Dismisses the dialog, stores data.data as it is, then passes the three strings unchanged to
 * checkTrade.
 */
package fragment

import app.AssetStorage
import bean.AssetBaseBean
import bean.HttpResult

/** 捕获网络结果后，执行：隐藏进度弹窗、缓存资产基础数据、并调用交易检查逻辑 */
internal fun saveAssetDataCoroutine(
    fragment: StockDetailFragment,
    data: HttpResult<AssetBaseBean>,
    symbol: String,
    type: String,
    bsType: String
) {
    fragment.dismissProgressDialog()
    AssetStorage.saveAssetBase(data.data)
    // Called only after saveAssetBase has returned.
    fragment.checkTrade(symbol, type, bsType)
}
