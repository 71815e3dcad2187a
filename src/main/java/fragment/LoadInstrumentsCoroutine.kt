/*
 * Builds instrument keys from the given items and fetches their quotes on the IO dispatcher. On
 * success it stores the returned map in QuoteCache, then refreshes those items on the Main
 * dispatcher.
 */
package fragment

import app.QuoteCache

import bean.StockBaseBean

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.StockKeyBuilder

suspend fun QuoteDetailFragment.loadInstrumentsCoroutine(
    items: List<StockBaseBean>,
    quoteDetail: QuoteDetailFragment
) {
    val params = HashMap<String, Any?>()
    params["instruments"] = StockKeyBuilder.buildStockKeys(items)
    params["format"] = 1

    val result = withContext(Dispatchers.IO) {

        // useCache is true, so login-related codes can start a login flow.
        fetchQuotesCoroutine(quoteDetail.mContext, true, quoteDetail, params)
    }

    // For any other code nothing is cached or refreshed. If data or its list is null, caching is
    // skipped but the items are still refreshed.
    if (result.code == 1) {
        result.data?.list?.let { map ->
            QuoteCache.putQuotes(map)
        }
        withContext(Dispatchers.Main) {
            NotifyItemsChanged.run(items, quoteDetail)
        }
    }
}
