/*
 * Sends one broker-code request through the site API client and reacts to the result code before
 * returning the result. call() always ends up with a HttpResult, because any exception is turned
 * into an error result by the error factory. Code 1 returns at once. Other codes are logged, shown
 * as a message on the main thread, open a login screen, or are posted as an event. The caller gets
 * back the same result object either way.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.WDListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class ApiCallHandler(
    private val context: Context?,
    private val showError: Boolean,
    private val activity: FirmBargainActivity,
    private val params: HashMap<String, Any>
) {
    /**
     * Suspends because the UI branches switch to Dispatchers.Main with withContext, while the
     * request itself runs in the caller's context.
     */
    suspend fun call(): HttpResult<WDListBean> {
        // 向服务器发送请求，失败时转换为错误结果
        val res =
            try {
                ApiClients.getApiForSite(activity, true, 0).getBrokerCode(params)
            } catch (e: Throwable) {
                HttpErrorHandler.ErrorResultFactory.convert(context, e)
                    .also {

                        LogUtils.error("ApiCaller", e.message)

                    }
            }

        // Code 1 means success, so none of the error handling below runs.
        if (res.code == 1) {

            return res
        }
        when (res.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.info("---->数据拉取失败")
            }
            500 -> {  // 服务器错误
                withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            1100201 -> {
                // Codes 1100201, 1110301 and 402 all open LoginCounterActivity, passing type 2, 1
                // and 0 respectively, and only when showError is true and context is not null.
                if (showError)
                    withContext(Dispatchers.Main) {
                        context?.let {
                            it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                                Bundle().let { bundle ->
                                    bundle.putInt("code", res.code)
                                    bundle.putInt("type", 2)
                                    putExtras(bundle)
                                }
                            })
                        }
                    }
            }
            1110301 -> {
                if (showError)
                    withContext(Dispatchers.Main) {
                        context?.let {
                            it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                                Bundle().let { bundle ->
                                    bundle.putInt("code", res.code)
                                    bundle.putInt("type", 1)

                                    putExtras(bundle)
                                }
                            })
                        }
                    }
            }

            400 -> {
                withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            }
            // Unlike the counter-login codes, 401 opens LoginActivity whatever showError is. A
            // null context makes the safe call skip it.
            401 -> {
                withContext(Dispatchers.Main) {
                    context?.startActivity(Intent(context, LoginActivity::class.java).apply {
                        Bundle().let { bundle ->
                            bundle.putInt("code", res.code)
                            putExtras(bundle)
                        }
                    })
                }
            }

            402 -> {
                if (showError)
                    withContext(Dispatchers.Main) {
                        context?.let {
                            it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                                Bundle().let { bundle ->
                                    bundle.putInt("code", res.code)
                                    bundle.putInt("type", 0)
                                    putExtras(bundle)
                                }
                            })

                        }
                    }
            }

            HttpErrorHandler.CODE_UNKNOWN ->  // networkStatus 为 1 时提示
            {
                // Defaults to 1 when the key is missing, so the message is shown unless
                // networkStatus has been stored as something other than 1.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(res.msg) }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.info("IO异常")
            }
            else -> {
                // Codes outside the whitelist show the server message if it is not null.
                // Whitelisted codes show nothing and are posted as HttpErrorCodeEvent for
                // subscribers instead.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(res.code)) {
                    res.msg?.let {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
                    }
                } else {
                    EventBus.getDefault()
                        .post(HttpErrorCodeEvent(res.code))
                }
            }
        }


        // Error results are returned after handling too, so callers can still check code and msg.
        return res
    }
}
