/*
 * Sets the trade-record title to the f5 string plus the list size in parentheses, fills
 * tradeRecordAdapter with the list, then calls refreshAssetView(1). A null data or list shows
 * "(0)".
 */
package activity

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean

import com.sylelix.mp.R

import utils.StockUtils

class UpdateTradeRecordList(private val activity: AccountTRSActivity, private val result: HttpResult<PageListBean<TradeRecordBean>>) : Runnable {
    override fun run() {
        activity.bindingView.tvTradeRecordTitle.text = StockUtils.getStringRes(activity, R.string.f5) + "(${result.data?.list?.size ?: 0})"
        activity.tradeRecordAdapter.setList(result.data?.list)
        activity.refreshAssetView(1)
    }
}
