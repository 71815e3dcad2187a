/*
 * Passes the quote result's data and the fragment's intent type to the warrant view, if it exists.
 */
package fragment

import bean.HttpResult
import bean.QuoteBean

internal class WarrantQuoteUpdater(
    private val fragment: StockDetailFragment,
    private val result: HttpResult<QuoteBean>
) {
    fun update() {
        fragment.getWarrantBdView()?.setData(fragment.getIntentType(), result.data)
    }
}
