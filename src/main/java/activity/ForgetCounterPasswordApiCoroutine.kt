/*
 * Calls resetTrsPassword with the given parameter map and turns any thrown error into a result
 * through HttpErrorHandler, so every failure goes through the same code dispatch. Code 1 returns
 * at once; any other code either logs, runs a UI reaction on the Main dispatcher or posts an
 * EventBus event. The same result object is returned in every case, so callers must check its code
 * themselves. The haveResponse flag only gates the three login-counter redirects.
 */
package activity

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

/**
 * 操作员忘记密码APICoroutines版本
 *
 * @param context         应用上下文
 * @param haveResponse    是否在需要时跳转登录界面
 * @param responseActivity 响应界面
 * @param paramsMap       入参集合
 * @return 接口响应
 */
suspend fun ForgetCounterPasswordApiCoroutine(
    context: Context,
    haveResponse: Boolean,
    responseActivity: ForgetCounterPasswordActivity,
    paramsMap: HashMap<String, Any>
): HttpResult<Any> {
    // Exceptions never escape: they become a result here and are logged, so network failures reach
    // the when block like server codes.
    val result = try {
        ApiClients.getVerboseApi(responseActivity, false).resetTrsPassword(paramsMap)
    } catch (e: Throwable) {
        HttpErrorHandler.fromException<Any>(
            context,
            e
        ).also { LogUtils.logError("ApiCaller", e.message) }
    }

    // Code 1 skips every reaction below and is returned unchanged.
    if (result.code == 1) return result

    // 处理结果
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logDebug("---->数据拉取失败")
        HttpErrorHandler.CODE_IO -> LogUtils.logDebug("IO异常")
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
        504 -> LogUtils.logWarn("断网中，没有网络缓存")
        400 -> {
            withContext(Dispatchers.Main) { ParamErrorToastCoroutine()() }
        }

        401 -> {
            // Starting an activity runs on the main thread, hence the dispatcher switch.
            withContext(Dispatchers.Main) { LoginActivityRedirectCoroutine(context, result) }
        }

        500 -> {
            withContext(Dispatchers.Main) { ServerErrorCoroutine() }
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // 仅在网络状态为1时提示
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { ApiResultMessageCoroutine(result) }
            }
        }

        402 -> {
            // 只有需要响应的时候才跳转
            if (haveResponse) {
                withContext(Dispatchers.Main) { LoginCounterTypeZeroCoroutine(context, result) }
            }
        }

        1110301 -> {
            // 只有需要响应的时候才跳转
            if (haveResponse) {
                withContext(Dispatchers.Main) { LoginCounterTypeOneCoroutine(context, result) }
            }
        }

        1100201 -> {
            // 只有需要响应的时候才跳转
            if (haveResponse) {
                withContext(Dispatchers.Main) { LoginCounterTypeTwoCoroutine(context, result) }
            }
        }
        else -> {
            // Codes in the HOLDER list are only broadcast as an event; other codes show the
            // message, and a null msg leads to no reaction.
            if (AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
                EventBus.getDefault().post(
                    HttpErrorCodeEvent(result.code)
                )
            } else if (result.msg != null) {
                withContext(Dispatchers.Main) { ApiMessageToastCoroutine(result.msg!!) }
            }
        }
    }

    // The result is returned as received.
    return result
}
