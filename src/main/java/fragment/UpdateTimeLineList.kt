/*
 * Refreshes the fragment's trade list from one page of results and then shows or hides the list
 * layout. Trades are replaced only when the newest trade time changes.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.MXBean
import bean.PageListBean

suspend fun StockOneDayFragment.UpdateTimeLineList(data: HttpResult<PageListBean<MXBean>>) {
    data.data?.list?.let {
        // A null or empty list leaves trades and page untouched.
        if (!it.isEmpty() && mLastTradeTime != it.first().tradeTime) {
            mLastTradeTime = it.first().tradeTime
            page = 1
            trades.clear()
            trades.addAll(it)
        }
    }

    if (!trades.isEmpty()) {
        tradeAdapter.setList(pageItems)
        tradeAdapter.setPreviousClose(previousClose, precision)
        binding.tradeListLayout.visibility = View.VISIBLE
    } else {
        tradeAdapter.setList(arrayListOf())
        binding.tradeListLayout.visibility = View.GONE
    }
}
