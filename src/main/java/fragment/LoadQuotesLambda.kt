/*
 * Fetches quotes for the stocks in list and pushes them into the owner MarketFragment. The request
 * runs on Dispatchers.IO, and any non-success code is sent to one branch that logs, shows a
 * message, opens a login screen or posts an event. After that, a success stores the quotes in
 * QuoteCache and refreshes the list, while a failure stops the loading indicator. invoke must be
 * called from a coroutine, and each UI step switches to Dispatchers.Main.
 */
package fragment

import app.AppConstants
import activity.LoginCounterActivity
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import app.QuoteCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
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
import utils.logMessage

/**
 * 加载行情的挂起逻辑，捕获 list 与外部 Fragment 引用。
 */
class LoadQuotesLambda(private val list: List<StockBaseBean>, private val owner: MarketFragment) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["instruments"] = StockKeyBuilder.buildStockKeys(list)
        params["format"] = 1
        // Read once before leaving the current thread, and it can be null; only the 1100201 and
        // 1110301 branches check it before starting an activity.
        val context = owner.context
        val hResponse = withContext(Dispatchers.IO) {
            // Always true, so the 402, 1100201 and 1110301 branches always act.
            val useNet = true
            var result: HttpResult<PageMapBean<Map<String, QuoteBean>?>?>
            try {
                result = ApiClients.getApiForServer(owner.mContext, 0).getSecurityQuotes(params)
            } catch (e: Throwable) {
                result = HttpErrorHandler.ErrorResultFactory.fromThrowable(
                    context,
                    e
                )
                LogUtils.logError("ApiCaller", e.message)
            }
            // Code 1 means success, and the error branches are skipped.
            if (result.code == 1) {
                return@withContext result
            }
            when (result.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
                // Branches that touch the UI switch to Dispatchers.Main, while log-only branches
                // stay on the IO thread.
                400 -> withContext(Dispatchers.Main) {
                    logMessage(
                        "param error"
                    )
                }
                401 -> withContext(Dispatchers.Main) {
                    LoginRedirect(
                        context,
                        result
                    )()
                }
                402 -> if (useNet) {
                    withContext(Dispatchers.Main) {
                        LoginCounterType0Starter(
                            context,
                            result
                        )()
                    }
                }
                500 -> withContext(Dispatchers.Main) {
                    logMessage(
                        "server error"
                    )
                }
                504 -> LogUtils.logInfo("断网中，没有网络缓存")
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // A missing value defaults to 1, so the message is shown unless a different
                    // status was stored.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            logMessage(
                                result.msg
                            )
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
                // Opens LoginCounterActivity with this code and type 2; the 1110301 branch below
                // does the same with type 1.
                1100201 -> if (useNet) {
                    withContext(Dispatchers.Main) {
                        if (null != context) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
                1110301 -> if (useNet) {
                    withContext(Dispatchers.Main) {
                        if (null != context) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
                else -> {
                    // Codes outside the whitelist show their msg if it is non-null, and
                    // whitelisted codes are posted on EventBus instead.
                    if (!AppConstants.ErrorCodeWhitelist.codes.contains(result.code)) {
                        val msg = result.msg
                        if (null != msg) {
                            withContext(Dispatchers.Main) {
                                logMessage(
                                    msg
                                )
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
            // Both success and failure results are returned, so the caller checks the code again.
            result
        }
        if (hResponse.code == 1) {
            // Only a result whose data and list are both non-null is cached and refreshed; if
            // either is null, nothing runs and the loading indicator is not stopped here.
            hResponse.data?.let { select ->
                select.list?.let {
                    QuoteCache.putQuotes(it)
                    withContext(Dispatchers.Main) { StockListRefresher(owner, list) }
                }
            }
        } else {
            // Any code other than 1 only stops the loading indicator, and the cache and list are
            // left unchanged.
            withContext(Dispatchers.Main) { LoadingIndicatorStopper(owner) }
        }
    }
}
