/*
 * Requests quotes for the given watchlist entries off the main thread. When the response code is
 * 1, it caches the returned quotes and then notifies the list change on the main thread.
 */
package fragment

import http.callApi
import app.QuoteCache
import bean.OptionalsBean
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder

suspend fun OptionFragment.loadOptionsCoroutine(options: List<OptionalsBean>) {
    //拼接自选股列表
    val map: HashMap<String, Any> = HashMap()
    map["instruments"] = StockKeyBuilder.instance.buildStockKeys(options)
    //当前请求格式
    map["format"] = 1

    withContext(Dispatchers.IO){
        callApi(mContext, true) {
            ApiClients.getApiForServer(mContext, 0).getSecurityQuotes(map)
        }
    }.apply {
        // Any other code leaves the cache unchanged and sends no notification.
        if (this.code == 1){
            //数据缓存
            data?.list?.let { QuoteCache.instance.putQuotes(it) }
            //通知自选列表数据改变
            withContext(Dispatchers.Main){
                NotifyOptionsChangedLambda(options, this@loadOptionsCoroutine).run()
            }
        }
    }


}
