/*
 * Sends a batch of instruments to the server on the IO dispatcher and maps a failed response code
 * to one reaction: a login screen, a counter-login screen, a message, an event or a log line. The
 * resulting HttpResult then decides, on Main, whether the page refreshes its list or only closes
 * its progress dialog.
 */
package fragment

import event.OptionRefreshEvent
import app.AppConstants
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

// 批量添加
internal suspend fun loadInstruments(page: OptionFragment, instruments: String) {
    val params = JSONObject()
    params.put("instruments", instruments)
    val context = page.mContext
    // The request and its error handling run on IO, and the block always yields the HttpResult,
    // success or not, for the step after it.
    val result = withContext(Dispatchers.IO) {
        // Any exception from the call becomes an HttpResult with an error code from
        // ErrorResultFactory and is logged, so the when below handles thrown and server-returned
        // failures alike.
        val networkWrapper = try {
            ApiClients.getDefaultApi(page.mContext).batchInsertOptionals(params)
        } catch (t: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create(context, t)
                .also { LogUtils.logError("ApiCaller", t.message) }
        }
        // Code 1 means success here: the result returns at once and none of the error branches
        // run.
        if (networkWrapper.code == 1) {
            return@withContext networkWrapper
        }
        val code = networkWrapper.code
        when (code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logInfo("---->数据拉取失败")
            }
            500 -> {
                // Screens and messages are raised on Main because this block runs on IO, and the
                // IO coroutine waits for each one to finish.
                withContext(Dispatchers.Main) {
                    serverErrorToast()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    redirectToLogin(context, networkWrapper)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    openPasswordCounter(context, networkWrapper)
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    openCounterLogin(context, networkWrapper)
                }
            }
            1110301 -> {
                withContext(Dispatchers.Main) {
                    openCodeCounter(context, networkWrapper)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    paramErrorToast()
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // When nothing is stored under networkStatus, Hawk yields the default 1, so the
                // message shows; any other stored value, or null, keeps it silent.
                val status = Hawk.get("networkStatus", 1) as Int?
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        errorMessageToast(networkWrapper)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                // network connection timed out or unreachable
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                // io exception
                LogUtils.logInfo("IO异常")
            }
            504 -> {
                // offline and no network cache
                LogUtils.logWarning("断网中，没有网络缓存")
            }
            else -> {
                // Whitelisted codes are not shown but posted as an HttpErrorCodeEvent for
                // subscribers; other codes show the server msg, or nothing at all when msg is
                // null.
                if (!AppConstants.ErrorCodeWhitelist.codes.contains(networkWrapper.code)) {
                    val msg = networkWrapper.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(networkWrapper.code))
                }
            }
        }
        networkWrapper
    }

    // Every code other than 1, even one handled above, only closes the progress dialog.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            refreshInstruments(page)
        }
    } else {
        withContext(Dispatchers.Main) {
            dismissDialogJob(page)
        }
    }
}

// 添加成功：关闭进度框，并像下拉刷新一样通知自选列表刷新
private fun refreshInstruments(page: OptionFragment) {
    page.dismissProgressDialog()
    EventBus.getDefault().post(OptionRefreshEvent(page.marketType))
}
