/*
 * Stores fetched stock details, then picks between IPO and non-IPO display from greyFlag. A
 * missing flag counts as 3. Flags outside 2, 3 and 4 cache the IPO info, hide ipoView and pass the
 * IPO info on. Flags 2, 3 and 4 load more details and show ipoView.
 */
package activity

import android.view.View

import app.IpoCache

import bean.HttpResult
import bean.StockDetailsBean

internal suspend fun StockDetailsActivity.applyDetailsUpdate(result: HttpResult<StockDetailsBean?>) {
  stockDetails = result.data
  val data : StockDetailsBean? = stockDetails
  when {
    data != null -> {
      // When data is null, greyFlag keeps its earlier value for the visibility check below.
      greyFlag = data.greyFlag ?: 3
      when {
        greyFlag != 3 && greyFlag != 2 && greyFlag != 4 -> {
          val ipoInfo = data.IPOInfo
          if (ipoInfo != null) {
            val market = "$market|$symbol"
            IpoCache.putIpo(market, ipoInfo)
          }
        }
        else -> loadDetailsAsync(data)
      }
    }
  }
  // The refresh is only ended while the first page is showing.
  if (bindingView.viewPager.getCurrentItem() == 0) {
    bindingView.refreshLayout.finishRefresh()
  }
  when {
    greyFlag != 3 && greyFlag != 2 && greyFlag != 4 -> {
      bindingView.ipoView.visibility = View.GONE
      updateIpoInfo(stockDetails?.IPOInfo)
    }
    else -> bindingView.ipoView.visibility = View.VISIBLE
  }
}
