/*
 * Applies a picked currency: sets it on the activity, saves it to app defaults, then reloads the
 * account assets.
 */
package activity

import app.AppDefaults
import popWindow.CurrencyPopWindow

class CurrencySelectAction(private val activity: AccountAssetActivity) :
    CurrencyPopWindow.OnCurrencySelectedListener {

    override fun onCurrencySelected(currency: String) {
        activity.targetCurrency = currency
        AppDefaults.setAssetCurrency(currency)
        activity.loadAccountAssets()
    }
}
