package fragment

import app.QuoteCache

import bean.HttpResult
import bean.PageMapBean
import bean.StockBaseBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.StockKeyBuilder

internal class StockUploadCoroutine(
    private val stocks: List<StockBaseBean>,
    private val fragment: MarketFlowFragment
) {
    suspend fun run() {
        val instruments = StockKeyBuilder.instance.buildStockKeys(stocks)
        val params = hashMapOf<String, Any>(
            "instruments" to instruments,
            "format" to 1
        )
        // Request quotes for the given stocks off the main thread
        val response = withContext(Dispatchers.IO) {
            fragment.requestHandling(fragment.mContext, true, params)
        }

        if (response.code == 1) {
            // If data or its list is null, neither the refresher nor hideLoading runs.
            response.data?.getList()?.let { quotes ->
                QuoteCache.instance.putQuotes(quotes)
                // Runs after putQuotes, so the cache already holds these quotes when the refresher
                // starts.
                withContext(Dispatchers.Main) { StockListRefresher(fragment, stocks).refresh() }
            }
        } else {
            // Any code other than 1 skips caching and runs only hideLoading.
            withContext(Dispatchers.Main) { fragment.hideLoading() }
        }
    }
}
