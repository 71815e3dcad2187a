package activity

import android.view.View

import app.IpoCache

import bean.HttpResult
import bean.StockDetailsBean

internal suspend fun StockDetailsActivity.applyDetailsUpdate(result: HttpResult<StockDetailsBean>) {
  setStockDetails(result.data)
  val data : StockDetailsBean? = getStockDetails()
  when {
    data != null -> {
      // A null greyFlag counts as 3, so details are loaded.
      setGreyFlag(data.greyFlag ?: 3)
      when {
        // Flags other than 2, 3 and 4 cache IPO info under "market|symbol" and hide ipoView.
        getGreyFlag() != 3 && getGreyFlag() != 2 && getGreyFlag() != 4 -> {
          val ipoInfo = data.iPOInfo
          if (ipoInfo != null) {
            val market = "${getMarket()}|${getSymbol()}"
            IpoCache.putIpo(market, ipoInfo)
          }
        }
        else -> callLoadDetails(data)
      }
    }
  }
  // Refresh finishes only on the first pager page.
  if (getBinding().viewPager.getCurrentItem() == 0) {
    getBinding().refreshLayout.finishRefresh()
  }
  when {
    getGreyFlag() != 3 && getGreyFlag() != 2 && getGreyFlag() != 4 -> {
      getBinding().ipoView.visibility = View.GONE
      handleIpoInfo(getStockDetails()?.iPOInfo)
    }
    else -> getBinding().ipoView.visibility = View.VISIBLE
  }
}
