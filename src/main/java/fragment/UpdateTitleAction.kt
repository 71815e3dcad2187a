/*
 * Sets the tab title at index 1 to the trade record label plus a count, for example "(3)" when
 * size is 3. It then loads the result's list into the adapter and sets currentPage to 1.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.sylelix.mp.R
import kotlin.jvm.internal.Ref
import utils.StockUtils

fun updateTitleAction(f: AccountPositionFragment, size: Ref.IntRef, result: HttpResult<PageListBean<TradeRecordBean>?>) {
    f.bindView.tabLayout.getTitleView(1).text = StockUtils.getStringRes(f.mContext, R.string.trade_record_title).plus("(").plus(size.element).plus(")")
    // A null data passes a null list to setList.
    f.tradeRecordAdapter.setList(result.data?.list)
    f.currentPage = 1
}
