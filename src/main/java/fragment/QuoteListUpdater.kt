/*
 * Caches a page of quotes in QuoteCache, then passes the same list, which may be null, to the
 * fragment's quoteAdapter.
 */
package fragment

import app.QuoteCache
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

internal fun updateQuoteList(result: HttpResult<PageListBean<QuoteBean>?>, fragment: MarketFlowFragment) {
    // Cache the quotes keyed by market|symbol
    val list = result.data?.list
    if (list != null) {
        val map = LinkedHashMap<String, QuoteBean>(kotlin.math.max(16, list.size))
        for (q in list) {
            // If two quotes share a key, the later one replaces the earlier one's value but keeps
            // its position.
            val key = q.market + "|" + q.symbol
            map[key] = q
        }
        QuoteCache.putQuotes(map)
    }
    val adapter = fragment.quoteAdapter
    adapter.setList(result.data?.list)
}
