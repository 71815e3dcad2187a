package activity

import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import http.ApiClients
import http.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchStock(symbol: String?, market: String?, securityType: String?, activity: SearchActivity) {
    val params = JSONObject()
    params["symbol"] = symbol
    params["market"] = market
    params["securityType"] = securityType
    // The selected stock is saved to the search history; the request runs on the IO dispatcher so it does not block the calling thread.
    val result: HttpResult<*> = withContext(Dispatchers.IO) {
        ApiClients.request(activity, true) { it.saveSearchHistory(params) }
    }
    // The activity's views are updated back on Main.
    withContext(Dispatchers.Main) {
        activity.showStockResult(result)
    }
}
