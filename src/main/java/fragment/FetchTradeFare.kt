/*
 * Fetches the trade fee for one order from the trade-record API and reacts to failure codes with
 * toasts, logs, events or login screens. fetchTradeFare builds the request map and runs
 * tradeRecordRequest on the IO dispatcher. It writes the fee into the caller's DoubleRef only on
 * code 1. tradeRecordRequest turns a thrown exception into an error result through
 * HttpErrorHandler, then switches to the main dispatcher for any UI work.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.TradeRecordBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.showToast

/**
 * Returns fare.element, so on any code other than 1 the result is whatever the caller stored in
 * the ref beforehand; for example, a ref starting at 0.0 yields 0.0.
 */
internal suspend fun AccountPositionFragment.fetchTradeFare(
    symbol: String,
    businessCode: String,
    shareType: String,
    orderRef: String,
    fare: Ref.DoubleRef
): Double {
    val paramsMap = HashMap<String, Any>()
    paramsMap["symbol"] = symbol
    paramsMap["market"] = businessCode
    paramsMap["securityType"] = shareType
    paramsMap["orderId"] = orderRef

    val context = this.mContext
    val result = withContext(Dispatchers.IO) {
        // Passing true lets codes 1110301, 1100201 and 402 open the counter login screen.
        tradeRecordRequest(context, true, paramsMap)
    }
    if (result.code == 1) {
        // A success with null data or a null tradeFare still overwrites the ref, setting it to
        // 0.0.
        fare.element = result.data?.tradeFare ?: 0.0
    }
    
    return fare.element
}

/**
 * Exceptions from the API call are not rethrown; the caller always gets either the server result
 * or the one built by handleApiException, after any side effects chosen by its code.
 */
private suspend fun AccountPositionFragment.tradeRecordRequest(
    context: Context?,
    isShowDialog: Boolean,
    paramsMap: HashMap<String, Any>
): HttpResult<TradeRecordBean> {
    val response: HttpResult<TradeRecordBean> = try {
        ApiClients.getDefaultApi(this.mContext).getTradeRecordInfo(paramsMap)
    } catch (exception: Throwable) {
        val errorResult: HttpResult<TradeRecordBean> = HttpErrorHandler.handleApiException(context, exception)
        LogUtils.log("ApiCaller", exception.message)
        errorResult
    }
    if (response.code == 1) {
        return response
    }
    when (response.code) {
        500 -> withContext(Dispatchers.Main) {
            "server error".showToast()
        }

        504 -> {
            LogUtils.d("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.e("---->数据拉取失败")
        }

        400 -> {
            withContext(Dispatchers.Main) {
                "param error".showToast()
            }
        }

        401 -> withContext(Dispatchers.Main) {
            startLoginActivityCoroutine(context, response)
        }

        // These codes act only when isShowDialog is true; 1110301 maps to login type 1, 1100201 to
        // type 2 and 402 to type 0.
        1110301, 1100201, 402 -> {
            if (isShowDialog) {
                when (response.code) {
                    1110301 -> withContext(Dispatchers.Main) {
                        startLoginCounter(context, response, 1)
                    }

                    1100201 -> withContext(Dispatchers.Main) {
                        startLoginCounter(context, response, 2)
                    }

                    402 -> withContext(Dispatchers.Main) {
                        startLoginCounter(context, response, 0)
                    }
                }
            }
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // The toast is shown only when the stored networkStatus is 1, and an unset value
            // counts as 1.
            if (Hawk.get<Int>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    response.msg.showToast()
                }
            }
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            //超时
            LogUtils.d("网络连接超时或者网络连接不可达")
        }

        HttpErrorHandler.CODE_IO -> {
            //IO异常
            LogUtils.e("IO异常")
        }

        else -> {
            val code = response.code
            // Whitelisted codes are posted as HttpErrorCodeEvent for subscribers instead of being
            // toasted; other codes show msg only when it is non-null.
            val errorWhitelist = AppConstants.ErrorCodeWhitelist.codes()
            if (errorWhitelist.contains(code) == false) {
                response.msg?.let {
                    withContext(Dispatchers.Main) {
                        it.showToast()
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(code))
            }
        }
    }
    return response
}

// Opens the counter login screen with the result code and the given login type
private fun startLoginCounter(context: Context?, result: HttpResult<*>, type: Int) {
    // With a null context, nothing is started.
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
