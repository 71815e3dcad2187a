/*
 * Copies a fetched quote into the activity's trading fields and the cache, then refreshes the
 * views and calls subscribe last. A result without data changes nothing.
 */
package activity

import app.QuoteCache
import bean.HttpResult
import bean.QuoteBean
import utils.StockUtils

fun FirmBargainTRSActivity.quoteUpdater(result: HttpResult<QuoteBean>, activity: FirmBargainTRSActivity) {
    val quote = result.data ?: return
    activity.mQuoteBean = quote
    // The cache key uses the old mSymbol, because the quote's symbol overwrites it below.
    val key = "${activity.mMarketOf}|${activity.mSymbol}"
    QuoteCache.instance.putQuote(key, quote)
    activity.mMarket = quote.market ?: ""
    activity.mSecurityType = quote.securityType ?: ""
    activity.mSymbol = quote.symbol ?: ""
    activity.mLatestPrice = quote.latestPrice.toString()
    activity.mStockName = quote.name ?: ""
    activity.mDecimaPlaces = quote.precision
    activity.mCurrency = quote.currency ?: ""
    activity.mPriceStep = quote.lotSize.toDouble()
    // A lot size of zero or less falls back to 1.0, so a lot size of 0 gives a price step of 1.0.
    if (activity.mPriceStep <= 0) {
        activity.mPriceStep = 1.0
    }
    // mCheckFlag applies the defaults only once: open type 1 gives direction 1, any other type
    // gives direction 2, and both use trade mode 1.
    if (!activity.mCheckFlag) {
        activity.mCheckFlag = true
        if (activity.mOpenType == 1) {
            activity.mDirection = 1
            activity.mTradeMode = 1
        } else {
            activity.mDirection = 2
            activity.mTradeMode = 1
        }
    }
    activity.fetchCurrency()
    activity.bindQuote(quote)
    activity.checkMarketOpen()
    //盘口
    if ((StockUtils.hasQuota(activity.mMarketOf) || activity.mGreyFlag == 2) && activity.mSecurityType != "2"
        && activity.panKouView.parent != null) {
        activity.panKouView.setBase(quote.precision, quote.close)
    }
    activity.refreshTime()
    activity.subscribe()
}
