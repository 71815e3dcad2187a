/*
 * Loads a stock quote for the landscape detail screen. load builds the instrument parameter and
 * runs fetchQuote on the IO dispatcher. On code 1 it stores the quote data in QuoteCache under a
 * "market|symbol" key, then applies the result on the Main dispatcher. fetchQuote turns any thrown
 * error into an error result, then maps each failure code to a log line, a toast, a login redirect
 * or an EventBus event, switching to Main for UI work.
 */
package activity

import app.AppConstants
import app.QuoteCache
import bean.HttpResult
import bean.QuoteBean
import bean.StockDetailsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder

/**
 * 行情拉取器
 */
class LandQuoteLoader(
    private val bean: StockDetailsBean,
    private val activity: StockDetailLandActivity
) {
    /**
     * 拉取个股行情
     * 拉取完成后 写入缓存
     */
    suspend fun load() {
        val params = HashMap<String, Any>()
        params["instrument"] = StockKeyBuilder.instance.greyStockKey(bean)


        // This local bean shadows the constructor's StockDetailsBean, so from here on bean means
        // the HttpResult.
        val bean = withContext(Dispatchers.IO) {
            fetchQuote(activity, true, params)
        }

        // Only code 1 is cached and applied here; any other code has already been handled inside
        // fetchQuote, so load simply ends.
        if (bean.code == 1) {

            // Null data skips the cache write, but the result is still passed to
            // quoteApplyCoroutine on Main.
            bean.data?.also {
                QuoteCache.instance.putQuote(
                    "${activity.market}|${activity.symbol}",
                    it
                )
            }
            withContext(Dispatchers.Main) {
                quoteApplyCoroutine(activity, bean)
            }
        }


    }

    /**
     * 拉取行情
     * @param activity StockDetailLandActivity
     * @param reconect Boolean true 时处理登录失效跳转
     * @param params HashMap<String, Any>
     * @return HttpResult<QuoteBean>
     */
    private suspend fun fetchQuote(
        activity: StockDetailLandActivity,
        reconect: Boolean,
        params: HashMap<String, Any>
    ): HttpResult<QuoteBean> {
        // Exceptions do not escape; the factory's error result goes through the same code switch
        // as a server response.
        val bean = try {
            ApiClients.getApiForServer(activity, 0).getSecurityInfo(params)
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create(activity, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }
        if (bean.code == 1)
            return bean
        when (bean.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            401 -> {
                withContext(Dispatchers.Main) {
                    OpenLoginActivity(activity, bean)()
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast()()
                }
            }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")

            // Hawk falls back to 1 when networkStatus is missing, so the toast still shows in that
            // case.
            HttpErrorHandler.CODE_UNKNOWN -> {
                if (
                    Hawk.get(
                        "networkStatus", 1
                    ) == 1
                ) {
                    //networkStatus 为 1 时才提示
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(bean)()
                    }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()()
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            // Codes 402, 1100201 and 1110301 redirect only when reconect is true, and load always
            // passes true.
            402 -> run {
                if (reconect) {
                    withContext(Dispatchers.Main) {
                        loginRedirectTypeZero(activity, bean)
                    }
                }
            }
            1100201 -> run {
                if (reconect) {
                    withContext(Dispatchers.Main) {
                        loginRedirectTypeTwo(activity, bean)
                    }
                }
            }
            1110301 -> run {
                if (reconect) {
                    withContext(Dispatchers.Main) {
                        loginRedirectTypeOne(activity, bean)
                    }
                }
            }
            else -> {
                // Whitelisted codes show no toast and are posted as HttpErrorCodeEvent instead.
                // Other codes toast msg, and nothing is shown when msg is null.
                if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(bean.code)) {
                    bean.msg?.also { msg ->
                        withContext(Dispatchers.Main) {
                            StringMessageToast(msg)()
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(bean.code))
                }
            }

        }
        // The failed result is returned so the caller can check its code itself.
        return bean
    }
}
