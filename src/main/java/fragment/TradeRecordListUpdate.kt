/*
 * Refreshes the fragment's trade record section from a fetched page: the header count, then the
 * adapter list, then the asset display.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.sylelix.mp.R
import utils.StockUtils

fun updateTradeRecordList(trs: TrsHomeFragment, result: HttpResult<PageListBean<TradeRecordBean>>) {
    // When data or its list is null, the header shows a count of 0.
    trs.binding.S3.text = "${StockUtils.getStringRes(trs.requireContext(), R.string.f5)}(${result.data?.list?.size ?: 0})"
    val tradeRecordAdapter = trs.tradeRecordAdapter
    tradeRecordAdapter.setList(result.data?.list)
    trs.updateAssetDisplay(1)
}
