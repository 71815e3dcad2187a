/*
 * Shows details.symbol in binding.T3; does nothing while details is null.
 */
package activity

internal fun StockDetailLandActivity.updateStockSymbolBinding() {
    details?.let {
        binding.T3.text = it.symbol
    }
}
