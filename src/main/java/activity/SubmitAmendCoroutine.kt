/*
 * Sends an IPO order amendment request built from a subscription record and reacts to the result.
 * The request map is built on the caller's dispatcher. The network call and the classification of
 * the result code run on Dispatchers.IO, and each call into UI code is switched to
 * Dispatchers.Main. A code of 1 is success and ends in the activity's orderChangedCoroutine. Any
 * other code is routed to logging, a login handler, StockUtils.logMessage or an EventBus event,
 * and then the progress dialog is dismissed.
 */
package activity

import app.AppConstants
import bean.HttpResult
import bean.SubscribeRecordBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

internal suspend fun SubmitAmendCoroutine(
    bean: SubscribeRecordBean,
    amendNum: Int,
    activity: IPORecordDetailsActivity,
    extra: Map<String, Int>
) {
    val map = HashMap<String, Any?>()
    map["securityType"] = bean.securityType ?: "1" // 证券类型
    map["market"] = bean.market ?: "" // 交易市场
    map["symbol"] = bean.symbol ?: "" // 证券代码
    map["amendNum"] = amendNum
    // An applyType of 2 marks a financed application, so isFinance becomes 1 and financeRatio is
    // also sent.
    map["isFinance"] = if (bean.applyType == 2) 1 else 0 // 是否使用融资
    map["orderId"] = bean.orderId ?: ""  // 需要修改订单对应的orderId
    if (bean.applyType == 2) {
        val subscribeRecord = activity.subscribeRecord
        // The ratio falls back to 0.0 when activity.subscribeRecord or its financeRatio is null.
        map["financeRatio"] = subscribeRecord?.financeRatio ?: 0.0 // 杠杆倍数。在没有返回默认为0
    }
    map["extra"] = extra
    // amendRet is assigned inside the IO block on both the normal and the exception path, so it is
    // always set before the check after that block.
    var amendRet: HttpResult<Any>

    withContext(Dispatchers.IO) {
        val ctx = activity

        amendRet = try {
            ApiClients.getDefaultApi(activity).amendIpoOrder(map)
        } catch (e: Throwable) {
            val err = HttpErrorHandler.create(ctx, e)
            LogUtils.logError("ApiCaller", e.message)
            err
        }

        if (amendRet.code == 1) {
            // Returning here skips all error handling; the success callback runs only after
            // leaving the IO context.
            return@withContext
        }
        var allowDialog = true
        when (amendRet.code) {
            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logInfo("IO异常")
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }
            401 -> {
                // Codes 401, 402, 1110301 and 1100201 each pass amendRet to a separate handler on
                // the main thread.
                withContext(Dispatchers.Main) {
                    loginRedirect(ctx, amendRet)
                }
            }
            402 -> {
                if (allowDialog) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterActivityCoroutine(ctx, amendRet)
                    }
                }
            }

            1110301 -> {
                if (allowDialog) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterTypeOneCoroutine(ctx, amendRet)
                    }
                }
            }
            1100201 -> {
                if (allowDialog) {
                    withContext(Dispatchers.Main) {
                        LoginCounterLauncher(ctx, amendRet)
                    }
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logInfo("---->数据拉取失败")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // 仅在网络状态标记为 1 时提示服务端消息
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(amendRet.msg)
                    }
                }
            }
            else -> {
                // Codes listed in HOLDER are posted as HttpErrorCodeEvent instead of shown; other
                // codes show msg only when it is non-null.
                if ((AppConstants.ErrorCodes.HOLDER.codes().contains(amendRet.code))) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(amendRet.code))
                } else {
                    amendRet.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }
            }
        }
    }

    // Exactly one main-thread call follows, chosen by the same success code that ended the IO
    // block early.
    if (amendRet.code == 1) { // 改单成功回调
        withContext(Dispatchers.Main) {
            activity.orderChangedCoroutine(bean)
        }
    } else {
        withContext(Dispatchers.Main) {
            activity.dismissProgressDialog()
        }
    }

}
