/*
 * Runs an API call and always hands back an HttpResult. Any thrown error other than cancellation
 * becomes an error result from HttpErrorHandler's factory. Every code other than 1 triggers one
 * side effect before the same result is returned: a log line, a StockUtils.logMessage call, a
 * login screen, or an HttpErrorCodeEvent on EventBus for whitelisted codes. UI work switches to
 * Dispatchers.Main, so request can be called from any dispatcher.
 */
package base

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * 封装通用的 HTTP API 调用：异常转为 HttpResult，非 1 的返回码按统一规则处理，结果总是返回。
 */
object HttpCoroutine {

    /**
     * @param showPrompt 为 true 时 402 / 1100201 / 1110301 打开对应的账户登录页
     */
    suspend fun <T> request(
        context: Context?,
        showPrompt: Boolean = false,
        call: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        val result = try {
            call()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not turned into an error
            // result; without it, the Throwable branch would swallow the cancellation.
            throw e
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create<T>(context, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }
        if (result.code == 1) return result

        // Codes 402, 1110301 and 1100201 open LoginCounterActivity with type 0, 1 and 2
        // respectively, and only when showPrompt is true. Code 401 opens LoginActivity whatever
        // showPrompt is, with no type extra.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            401 -> withContext(Dispatchers.Main) { startLogin(context, result, LoginActivity::class.java, null) }
            402 -> if (showPrompt) withContext(Dispatchers.Main) {
                startLogin(context, result, LoginCounterActivity::class.java, 0)
            }
            1110301 -> if (showPrompt) withContext(Dispatchers.Main) {
                startLogin(context, result, LoginCounterActivity::class.java, 1)
            }
            1100201 -> if (showPrompt) withContext(Dispatchers.Main) {
                startLogin(context, result, LoginCounterActivity::class.java, 2)
            }
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            // Hawk's networkStatus defaults to 1 when unset, and the message is shown only while
            // it is 1.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            else -> if (AppConstants.ErrorCodes.getCodes().contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
            }
        }
        return result
    }

    /**
     * Does nothing when context is null. Otherwise it puts the result code under "code" and, when
     * type is given, the screen type under "type".
     */
    private fun startLogin(context: Context?, result: HttpResult<*>, clazz: Class<*>, type: Int?) {
        context?.let {
            val intent = Intent(it, clazz)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            type?.let { t -> bundle.putInt("type", t) }
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
