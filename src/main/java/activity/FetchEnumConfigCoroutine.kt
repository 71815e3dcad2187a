/*
 * Fetches the enum config, turning any thrown exception into an error result through the error
 * factory, then reacts to the result code by logging, showing messages on the main thread,
 * redirecting to login screens or posting an event, and returns the result unchanged in every
 * case.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.EnumConfigBean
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

/**
 * 拉取枚举配置，并按返回码处理失败情况；请求异常时先转换为错误结果，再同样按返回码处理。
 */
internal suspend fun SplashActivity.fetchEnumConfigCoroutine(context: Context?, sync: Boolean): HttpResult<EnumConfigBean> {
    val resp: HttpResult<EnumConfigBean> = try {
        ApiClients.getDefaultApi(this@fetchEnumConfigCoroutine).getEnumConfig()
    } catch (e: Throwable) {
        val errorResult: HttpResult<EnumConfigBean> = HttpErrorHandler.ErrorResultFactory.create(context, e)
        LogUtils.logError("ApiCaller", e.message)
        errorResult
    }
    if (resp.code == 1) {
        // success
    } else if (resp.code == 6) {
        LogUtils.logWarning("---->数据拉取失败")
    } else if (resp.code == 500) {
        withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
    } else if (resp.code == 504) {
        LogUtils.logInfo("断网中，没有网络缓存")
    } else if (resp.code == 1100201 || resp.code == 1110301 || resp.code == 402) {
        // A 1100201, 1110301 or 402 opens LoginCounterActivity only when sync is true; otherwise
        // these codes are ignored.
        if (sync) {
            // Maps the code to the type extra: 1100201 gives 2, 1110301 gives 1 and 402 gives 0;
            // the else branch cannot be reached.
            val toActivity = when (resp.code) {
                1100201 -> 2
                1110301 -> 1
                402 -> 0
                else -> 0
            }
            withContext(Dispatchers.Main) {
                // A null context skips the navigation silently.
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle(); bundle.putInt("code", resp.code); bundle.putInt("type", toActivity); intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
    } else if (resp.code == 400) {
        withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
    } else if (resp.code == 401) {
        withContext(Dispatchers.Main) { LoginRedirectAction(context, resp)() }
    } else if (resp.code == 4000) {
        // The 4000 message is shown only while the stored networkStatus is 1, which is also the
        // default when it is unset.
        if (Hawk.get<Int>("networkStatus", 1) == 1) {
            withContext(Dispatchers.Main) { StockUtils.logMessage(resp.msg) }
        }
    } else if (resp.code == 4001) {
        LogUtils.logInfo("网络连接超时或者网络连接不可达")
    } else if (resp.code == 4002) {
        LogUtils.logWarning("IO异常")
    } else {
        // Codes not in the whitelist show their message if there is one; whitelisted codes are
        // instead posted on EventBus as an HttpErrorCodeEvent for subscribers.
        if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.whitelist().contains(resp.code)) {
            if(resp.msg != null) withContext(Dispatchers.Main) { StockUtils.logMessage(resp.msg) }
        } else {
            EventBus.getDefault().post(HttpErrorCodeEvent(resp.code))
        }
    }
    return resp
}
