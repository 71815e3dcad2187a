/*
 * Caches a quote page's entries in QuoteCache, then gives the same list to the fragment's quote
 * adapter.
 */
package fragment

import app.QuoteCache
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

class MarketFlowLoadQuotesLambda(private val result: HttpResult<PageListBean<QuoteBean>>, private val marketFlow: MarketFlowFragment) {
    operator fun invoke() {
        val quotes = result.data?.list
        quotes?.let {
            // Cache the quotes keyed by "market|symbol"
            QuoteCache.putQuotes(it.fold(mutableMapOf<String, QuoteBean>()) { map, quote ->
                map[quote.market + "|" + quote.symbol] = quote
                // Returning the same map lets fold keep filling it, and a repeated market|symbol
                // key keeps the later quote.
                map
            })
        }
        // Runs even when there is no list, so the adapter then gets null while the cache is left
        // as it was.
        marketFlow.quoteAdapter.setList(result.data?.list)
    }
}
