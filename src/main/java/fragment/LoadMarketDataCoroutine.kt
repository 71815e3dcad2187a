/*
 * Builds the request JSON from market, securityType and symbol, then fetches on Dispatchers.IO
 * with isLoggedIn fixed to true. Back on the main dispatcher, it saves the asset data on code 1
 * and otherwise dismisses the progress indicator.
 */
package fragment

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMarketDataCoroutine(market: String, securityType: String?, symbol: String, fragment: StockDetailFragment) {
    val params = JSONObject()
    params.put("market", market)
    // A null securityType is still put into the request.
    params.put("securityType", securityType)
    params.put("symbol", symbol)
    val hostContext = getHostContext(fragment)
    val asset = withContext(Dispatchers.IO) {
        fetchAssetCoroutine(hostContext, true, fragment, params)
    }
    if (asset.code == 1) {
        withContext(Dispatchers.Main) {
            // Here a null securityType becomes "" before the data is saved.
            saveAssetDataCoroutine(fragment, asset, market, securityType ?: "", symbol)
        }
    } else {
        withContext(Dispatchers.Main) {
            dismissProgressCoroutine(fragment)
        }
    }
}
