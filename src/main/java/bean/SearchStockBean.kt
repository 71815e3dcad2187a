/*
 * Carries a stock search result's display name and underlying symbol on top of the shared
 * StockBaseBean fields.
 */
package bean

data class SearchStockBean(
    val name: String?,
    var underlyingSymbol: String?
) : StockBaseBean()
