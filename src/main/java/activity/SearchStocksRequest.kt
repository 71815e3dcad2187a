/*
 * Runs a keyword search for securities through the API client, reacts to the result code, and then
 * returns the result unchanged. A thrown exception becomes an error result from the error factory,
 * so the code dispatch below runs for every call. Depending on the code, it logs, shows a dialog
 * or message on the main thread, opens a login flow, or posts an event.
 */
package activity

import app.AppConstants
import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun WarrantsCenterActivity.searchStocksRequest(
    context: Context,
    showLoginError: Boolean,
    startWith: String
): HttpResult<PageListBean<SearchStockBean>> {
    // The try block is an expression, so httpResult holds either the API response or the factory's
    // error result, never an exception.
    val httpResult: HttpResult<PageListBean<SearchStockBean>> = try {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        // The instruments filter is sent as one fixed comma-separated string, while the keyword is
        // the caller's startWith text unchanged.
        map["instruments"] = "HKEX|1|,HKEX|11|,HKEX|12|,HKEX|13|,HKEX|14|"
        map["keyword"] = startWith
        ApiClients.getApiForServer(this, 0).searchSecurities(map)
    } catch (t: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, t)
        LogUtils.e("ApiCaller", t.message)
        errorResult
    }
    when (httpResult.code) {
        // success
        1 -> { }
        6 -> {
            LogUtils.w("---->数据拉取失败")
        }
        504 -> {
            LogUtils.i("断网中，没有网络缓存")
        }
        500 -> {
            // UI work is wrapped in withContext(Dispatchers.Main) because this suspend function
            // may be resumed on another dispatcher.
            withContext(Dispatchers.Main) {
                ShowServerError().show()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ShowParamError().show()
            }
        }
        // Codes 1100201, 1110301 and 402 do nothing when showLoginError is false, whereas 401
        // opens login regardless of that flag.
        1100201 -> {
            if (showLoginError) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType2(context, httpResult).execute()
                }
            }
        }
        1110301 -> {
            if (showLoginError) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType1(context, httpResult).execute()
                }
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                OpenLoginWithCode(context, httpResult)
            }
        }
        402 -> {
            if (showLoginError) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType0(context, httpResult).execute()
                }
            }
        }
        else -> {
            when (httpResult.code) {
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message for unknown errors appears only when the stored networkStatus is
                    // 1, which is also the default when nothing is stored.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(httpResult)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.i("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.w("IO异常")
                }
                else -> {
                    // registered codes are broadcast; any other code shows the server message
                    val errorCodeRegistry: List<Int> = AppConstants.ErrorCodeWhitelist.whitelist()
                    // A whitelisted code is only posted as an HttpErrorCodeEvent with no message
                    // shown; any other code shows msg, and nothing happens if msg is null.
                    if (errorCodeRegistry.contains(httpResult.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                    } else {
                        val msg = httpResult.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                ShowText(msg)
                            }
                        }
                    }
                }
            }
        }
    }
    // The result is returned whatever the code, so callers must still check httpResult.code
    // themselves.
    return httpResult
}
