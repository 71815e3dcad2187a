package activity

/**
 * Leaves tvSymbol unchanged whenever getDetails() returns null, so stale text can remain.
 */
internal fun StockDetailLandActivity.updateStockSymbolBinding() {
    getDetails()?.let {
        ensureBinding().tvSymbol.text = it.symbol
    }
}
