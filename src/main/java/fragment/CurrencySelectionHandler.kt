/*
 * Handles a currency chosen in the pop-up: stores it on the fragment and in preferences, then
 * refreshes the labels and reloads account data.
 */
package fragment

import app.UserPrefs
import popWindow.CurrencyPopWindow

internal class CurrencySelectionHandler(
	private val owner: AccountOverviewFragment
) : CurrencyPopWindow.OnCurrencySelectedListener {
	override fun onCurrencySelected(currency: String) {
		owner.currency = currency
		UserPrefs.setAssetCurrency(currency)
		owner.refreshCurrencyTexts()
		owner.loadAccountData()
	}
}
