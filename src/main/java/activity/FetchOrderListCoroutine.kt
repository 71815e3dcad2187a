/*
 * Requests the broker code list through the site API client, reacts to the result code and hands
 * the result back unchanged. Thrown errors become error results, so they go through the same code
 * dispatch. Depending on the code, it logs, shows a toast or opens a login screen on the main
 * dispatcher, or posts an event for listed codes. runOnMain only gates the three counter-login
 * branches.
 */
package activity

import android.content.Context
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

suspend fun FetchOrderListCoroutine(
    context: Context,
    runOnMain: Boolean,
    trade: FirmBargainActivity,
    param: HashMap<String, Any>
): HttpResult<WDListBean> {
    // A failed request is turned into an error result that goes through the same code handling
    val response: HttpResult<WDListBean> = try {
        // A fresh client is requested on every call, always with the same arguments false and 0.
        val client = ApiClients.getApiForSite(trade, false, 0)
        client.getBrokerCode(param)
    } catch (error: Throwable) {
        // The factory-built result carries its own code, which the dispatch below reads just like
        // a server code.
        val errorResult = HttpErrorHandler.ErrorResultFactory.create<WDListBean>(context, error)
        LogUtils.error("ApiCaller", error.message)
        errorResult
    }
    // Every branch returns the same response; the branches differ only in their logging, UI or
    // event side effects.
    return when (response.code) {
        1 -> {
            response
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.warn("---->数据拉取失败")
            response
        }

        500 -> {
            // Toasts and activity starts are switched to Dispatchers.Main because this function
            // may be running off the main thread.
            withContext(Dispatchers.Main) {
                ServerErrorToast()()
            }
            response
        }

        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()()
            }
            response
        }

        401 -> {
            withContext(Dispatchers.Main) {
                OpenLoginActivity(context, response)()
            }
            response
        }

        402 -> {
            // When runOnMain is false, a 402 is returned without opening any screen; the next two
            // codes behave the same way.
            if (runOnMain) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType0(context, response).execute()
                }
            }
            response
        }

        1100201 -> {
            if (runOnMain) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType2(context, response).execute()
                }
            }
            response
        }

        1110301 -> {
            if (runOnMain) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType1(context, response).execute()
                }
            }
            response
        }

        504 -> {
            LogUtils.debug("断网中，没有网络缓存")
            response
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message is only shown while the stored network status is 1
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ResultMessageToast(response)()
                }
            }
            response
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.debug("网络连接超时或者网络连接不可达")
            response
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.warn("IO异常")
            response
        }

        else -> {
            // Listed codes are only posted to EventBus and never toasted; other codes show msg,
            // and a null msg shows nothing.
            if (AppConstants.ErrorCodes.HOLDER.codes.contains(response.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                response
            } else {
                response.msg?.let {
                    withContext(Dispatchers.Main) {
                        MessageToast(it)()
                    }
                }
                response
            }
        }
    }
}
