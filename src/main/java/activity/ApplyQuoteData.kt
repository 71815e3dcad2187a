/*
 * Applies a fetched quote to a FirmBargainActivity through its static accessors in one pass: the
 * quote is stored and cached, its fields are copied into trade state, dependent views are
 * refreshed, and submitOrderStatic ends the pass. Later steps read state written by earlier ones,
 * so the step order matters.
 */
package activity

import app.QuoteCache
import bean.HttpResult
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import utils.StockUtils

internal class ApplyQuoteData(
        private val result: HttpResult<QuoteBean>,
        private val activity: FirmBargainActivity,
) {
    fun run() {
        // A result with null data leaves the activity untouched.
        val q = result.data ?: return
        FirmBargainActivity.setQuote(activity, q)
        FirmBargainActivity.setLowPriceWarning(activity, true)

        // The key is built before setMarket and setSymbol run, so it uses the activity's previous
        // market and symbol joined by a pipe, such as "A|B".
        QuoteCache.putQuote("${FirmBargainActivity.getMarket(activity)}|${FirmBargainActivity.getSymbol(activity)}", q)

        FirmBargainActivity.setMarket(activity, q.market ?: "")
        FirmBargainActivity.setSecurityType(activity, q.securityType ?: "")
        FirmBargainActivity.setSymbol(activity, q.symbol ?: "")
        FirmBargainActivity.setLastPrice(activity, q.latestPrice)
        FirmBargainActivity.setDecimalDigits(activity, q.precision)
        FirmBargainActivity.setCurrency(activity, q.currency ?: "")
        FirmBargainActivity.setTradeUnit(activity, q.lotSize)
        // A lot size of 0 becomes 1.
        if (FirmBargainActivity.getTradeUnit(activity) == 0) {
            FirmBargainActivity.setTradeUnit(activity, 1)
        }

        FirmBargainActivity.updateQuoteStatic(activity, q)
        FirmBargainActivity.refreshTradeInfoStatic(activity)

        // The order book base is set only when the view is attached, the market passes hasQuota or
        // the grey flag is 2, and the security type is other than "2".
        if ((StockUtils.hasQuota(FirmBargainActivity.getMarket(activity)) ||
                        FirmBargainActivity.getGreyFlag(activity) == 2) &&
                        FirmBargainActivity.getSecurityType(activity) != "2" &&
                        FirmBargainActivity.getPanKouView(activity).parent != null
        ) {
            FirmBargainActivity.getPanKouView(activity).setBase(q.precision, q.close)
        }

        FirmBargainActivity.updateExpireViewsStatic(activity)

        // Price type and buy/sell styling are refreshed only while suspended. Direction 1 picks
        // the buy style.
        if (FirmBargainActivity.isSuspended(activity)) {
            FirmBargainActivity.refreshPriceTypeStatic(activity)
            if (FirmBargainActivity.getDirection2(activity) == 1) {
                FirmBargainActivity.applyBuyStyleStatic(activity)
            } else {
                FirmBargainActivity.applySellStyleStatic(activity)
            }
        }

        if (FirmBargainActivity.getGreyFlag(activity) == 2 &&
                        !Hawk.get<Boolean>("checkIPO", false) &&
                        !FirmBargainActivity.isSubmitting(activity)
        ) {
            FirmBargainActivity.requestGreyTradeStatic(activity)
        }

        // Adding the view only when it has no parent avoids Android's error for a view that
        // already has one; the account is set either way.
        if (FirmBargainActivity.isTradeLoggedIn(activity) &&
                        FirmBargainActivity.getAccountView(activity).parent == null
        ) {
            FirmBargainActivity.getBinding(activity).priceTypePicker.addView(FirmBargainActivity.getAccountView(activity))
        }
        FirmBargainActivity.getAccountView(activity).setAccount(FirmBargainActivity.getCurrency(activity))

        FirmBargainActivity.submitOrderStatic(activity)
    }
}
