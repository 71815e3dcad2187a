/*
 * Reacts to a currency pick by saving it on the fragment and in UserPrefs, then requesting fresh
 * funds info.
 */
package fragment

import app.UserPrefs
import popWindow.CurrencyPopWindow

/**
 * 货币选择回调，更新货币选择和刷新资金信息。
 */
class CurrencySelectCallback(
    private val fragment: LoginAssetFragment
) : CurrencyPopWindow.OnCurrencySelectedListener {
    /**
     * Both stores are written before the reload is requested.
     */
    override fun onCurrencySelected(currency: String) {
        // 更新 LoginAssetFragment 中的货币选择
        fragment.targetCurrency = currency
        // 更新 UserPrefs 中的货币类型
        UserPrefs.setAssetCurrency(currency)
        // 重新加载资金信息
        fragment.requestFundsInfo()
    }
}
