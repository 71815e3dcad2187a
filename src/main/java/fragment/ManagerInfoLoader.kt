/*
 * Fetches manager info through the default API client and converts any thrown exception into an
 * HttpResult, so load returns a result instead of throwing. A code of 1 is returned untouched.
 * Every other code is logged, shown to the user on the main thread, or posted as an
 * HttpErrorCodeEvent, and the same result is then returned for the caller to judge.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.ManagerInfoBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * 经理信息加载器：
 * - 调用 getManagerInfo，异常时转换为统一的 HttpResult
 * - 按错误码在主线程给出提示或分发错误码事件
 * - 返回原始结果以便上层继续业务判断
 */
class ManagerInfoLoader(
    private val context: Context,
    private val showError: Boolean,
    private val fragment: LoginAssetFragment
) {
    /**
     * 加载经理信息并统一错误处理。
     * @return 原始 [HttpResult]；失败不抛异常，交由上层判定
     */
    suspend fun load(): HttpResult<ManagerInfoBean> {
        // Catching Throwable means network, parsing and other failures all become a result whose
        // code the when below classifies.
        val result: HttpResult<ManagerInfoBean> = try {
            ApiClients.getDefaultApi(
                fragment.mContext
            ).getManagerInfo()
        } catch (throwable: Throwable) {
            // 将异常转换为统一 HttpResult
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromException(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
            errorResult
        }
        // Code 1 skips all handling below; only other codes reach the when.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
            }
            500 -> {
                // UI feedback is switched to Dispatchers.Main so it runs on the main thread;
                // withContext resumes on the caller's dispatcher afterwards.
                withContext(Dispatchers.Main) { serverErrorToastCoroutine() }
            }

            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }
            // These three codes share one branch, but each maps to its own handler, and nothing
            // happens for any of them when showError is false.
            1100201, 402, 1110301 -> {
                if (showError && result.code == 1100201) withContext(Dispatchers.Main) { loginCounterType2Coroutine(context, result) }
                if (showError && result.code == 402) withContext(Dispatchers.Main) { loginCounterType0Coroutine(context, result) }
                if (showError && result.code == 1110301) withContext(Dispatchers.Main) { loginCounterType1Coroutine(context, result) }
            }

            400 -> {
                withContext(Dispatchers.Main) { paramErrorToastCoroutine() }
            }

            401 -> {
                withContext(Dispatchers.Main) { LoginRedirectCoroutine(context, result) }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Defaults to 1 when nothing is stored under networkStatus, so the message toast
                // appears unless a different value was saved.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { resultMessageToastCoroutine(result) }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }
            else -> {
                // Whitelisted codes are broadcast instead of toasted; a non-whitelisted code with
                // a null msg produces no feedback at all.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            stringToastCoroutine(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Failure results are returned as well, unchanged after handling, so callers must check
        // code themselves.
        return result
    }
}
