/*
 * Fetches the quote for the bean's instrument on the IO dispatcher. On success it caches the quote
 * and applies it on the main thread. Failures are left to FetchQuoteHandler, which runs with
 * showError true.
 */
package activity

import bean.StockDetailsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder
import app.QuoteCache

class QuoteLoader(
    private val bean: StockDetailsBean,
    private val activity: AddWarnActivity
) {
    suspend operator fun invoke() {
        val params = hashMapOf<String, Any?>("instrument" to StockKeyBuilder.greyStockKey(bean))

        val result = withContext(Dispatchers.IO) {
            FetchQuoteHandler(activity, true, activity, params).invoke()
        }
        if (result.code == 1) {
            result.data?.let {
                // The cache key joins market and symbol with "|", so market "A" and symbol "B"
                // give "A|B".
                QuoteCache.instance.putQuote("${activity.market}|${activity.symbol}", it)
            }
            withContext(Dispatchers.Main) {
                // This runs on any success, even when data is null and nothing was cached.
                applyQuoteTask(activity, result)
            }
        }
    }
}
