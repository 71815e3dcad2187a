/*
 * Fetches quotes for a list of stocks and refreshes the search screen with them. Invoking it
 * builds request parameters from the stocks' keys and calls the quote API on the IO dispatcher.
 * Any thrown error becomes a result object, so every failure reaches the same code check. Each
 * failing code is logged, shown as a message, posted as an event or hands off to a login task on
 * the main thread. Only a code of 1 caches the returned quotes and then notifies the activity that
 * the items changed.
 */
package activity

import app.AppConstants
import app.QuoteCache
import bean.StockBaseBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils

internal class LoadSearchResults(
    private val stocks: List<StockBaseBean>,
    private val activity: SearchActivity,
    private val type: Int
) {
    /**
     * Must run inside a coroutine, since it suspends for the network call and for each switch to
     * the main thread.
     */
    suspend operator fun invoke() {
        val param = HashMap<String, Any>().apply {
            put("instruments", StockKeyBuilder.instance.buildStockKeys(stocks))
            put("format", 1)
        }
        // The request and its error handling run off the main thread
        val result = withContext(Dispatchers.IO) {
            // Catching Throwable covers network, timeout and parsing failures, and the error
            // factory turns each into a result with its own code.
            val baseBean = try {
                ApiClients.getApiForServer(activity, 0).getSecurityQuotes(param)
            } catch (t: Throwable) {
                HttpErrorHandler.ErrorResultFactory.fromThrowable(activity, t).also {
                    LogUtils.logError("ApiCaller", t.message)
                }
            }
            // A code of 1 means success, and the bean is returned from the IO block whether or not
            // it failed.
            if (baseBean.code != 1) {
                when (baseBean.code) {
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
                    400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                    500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                    // Tasks that open login screens take the activity and the failed result, so
                    // they are started on the main thread.
                    401 -> withContext(Dispatchers.Main) { OpenLoginActivityTask(activity, baseBean).run() }

                    1110301 -> {
                        withContext(Dispatchers.Main) { OpenLoginCounterType1Task(activity, baseBean).run() }
                    }
                    1100201 -> {
                        withContext(Dispatchers.Main) { OpenLoginCounterType2Task(activity, baseBean).run() }
                    }
                    402 -> {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType0Task(activity, baseBean).run()
                        }
                    }
                    504 -> LogUtils.logDebug("断网中，没有网络缓存")
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The message is shown only when the stored "networkStatus" value is 1; a
                        // missing value defaults to 1 and so shows it.
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(baseBean.msg)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logDebug("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
                    else -> {
                        // Codes on the whitelist are broadcast as an event rather than shown; any
                        // other code shows its message only when that message is not null.
                        if (AppConstants.ErrorCodeWhitelist.codes().contains(baseBean.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(baseBean.code))
                        } else {
                            baseBean.msg?.let {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(it)
                                }
                            }
                        }
                    }
                }
            }
            baseBean
        }
        // Caching and the refresh both need success, so a failure leaves the cache as it was. When
        // the data or the list is null, caching is skipped but the items are still notified.
        if (result.code == 1) {
            result.data?.list?.let { QuoteCache.instance.putQuotes(it) }
            withContext(Dispatchers.Main) {
                NotifyItemsChangedTask(stocks, type, activity).run()
            }
        }
    }
}
