/*
 * Runs the asset-account validation request and routes the result code to one side effect: a log
 * line, a message, a login screen or an event. Every path that completes returns the same result
 * unchanged. A thrown request becomes a result, so errors go through the same code dispatch as
 * normal responses. UI work is switched to the main dispatcher, while logging and event posting
 * stay on the caller's dispatcher.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/** 挂起函数：
 * 执行网络请求，请求异常时转换为 HttpResult；
 * 再按返回码分别处理（提示、跳转登录页或发送错误码事件）。
 */
internal suspend fun apiCallCoroutine(
    context: Context,
    showPopup: Boolean,
    fragment: StockDetailFragment
): HttpResult<Any> {
    // Any Throwable from the request is caught here rather than propagated, so the caller always
    // gets a result object.
    val result = try {
        ApiClients.getPlainApi(fragment.mContext)
            .validateAssetAccount()
    } catch (throwable: Throwable) {
        // The result built from the exception is then matched by code like any response; also logs
        // the message without changing the returned value.
        HttpErrorHandler.errorResultFactory.fromException(context, throwable).also {
            LogUtils.logError("ApiCaller", throwable.message)
        }
    }

    // Every branch returns, so only codes not listed here reach the fallback after the when.
    when (result.code) {
        1 -> return result

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logInfo("---->数据拉取失败")
            return result
        }

        // Codes 500, 400 and 401 act whatever showPopup is; only 1100201, 1110301 and 402 are
        // gated by it.
        500 -> {
            withContext(Dispatchers.Main) {
                showServerErrorCoroutine()
            }
            return result
        }

        504 -> {
            LogUtils.logWarning("断网中，没有网络缓存")
            return result
        }

        // The three login-counter codes map to type 2 (1100201), type 1 (1110301) and type 0
        // (402), and open nothing when showPopup is false.
        1100201 -> {
            if (showPopup) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType2Coroutine(context, result)
                }
            }
            return result
        }

        1110301 -> {
            if (showPopup) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType1Coroutine(context, result)
                }
            }
            return result
        }

        400 -> {
            withContext(Dispatchers.Main) {
                showParamErrorCoroutine()
            }
            return result
        }

        401 -> {
            withContext(Dispatchers.Main) {
                startLoginActivityCoroutine(context, result)
            }
            return result
        }

        402 -> {
            if (showPopup) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType0Coroutine(context, result)
                }
            }
            return result
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // A missing networkStatus key yields the default 1, so the message is output unless
            // some other status has been stored.
            val status = Hawk.get<Int>("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    showResultMessageCoroutine(result)
                }
            }
            return result
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logWarning("网络连接超时或者网络连接不可达")
            return result
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.logInfo("IO异常")
            return result
        }
    }

    // Fallback for unmatched codes: a code outside the HOLDER list has its msg output on the main
    // thread, skipped when msg is null, while a listed code is posted as an HttpErrorCodeEvent
    // instead.
    if (result.code !in AppConstants.ErrorCodes.HOLDER.getCodes()) {
        val msg = result.msg
        if (msg != null) {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage(msg)
            }
        }
    } else {
        // Posted without switching to the main dispatcher.
        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
    }
    return result
}
