/*
 * Sends params through the default API's getSystemTip call and routes the returned HttpResult by
 * its code. Code 1 returns at once. Other codes are logged, shown on the main thread, turned into
 * login screens or posted to EventBus. Thrown errors are converted into a result by the error
 * factory, so the caller receives a result instead of the exception.
 */
package activity

import android.content.Context

import app.AppConstants

import bean.CommonBean
import bean.HttpResult

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

class SubscribeRequestHandler(
    private val context: Context,
    private val allowDialogs: Boolean,
    private val activity: IPOSubscribeActivity,
    private val params: HashMap<String, Any>,
) {
    suspend fun run(): HttpResult<CommonBean> {
        val result: HttpResult<CommonBean> = try {
            ApiClients.getDefaultApi(activity)
                .getSystemTip(params)
        } catch (throwable: Throwable) {
            // Converting the throwable sends the failure through the same code switch as a server
            // reply.
            HttpErrorHandler.ErrorResultFactory.convert(context, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }

        when (result.code) {
            1 -> return result
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            // UI actions switch to Dispatchers.Main because run may be called from a background
            // dispatcher.
            401 -> withContext(Dispatchers.Main) { StartLoginAction(context, result)(this) }
            // allowDialogs gates only 402, 1100201 and 1110301; the 401, 400 and 500 branches act
            // regardless.
            402 -> if (allowDialogs) withContext(Dispatchers.Main) { StartLoginCounterTypeZeroAction(context, result)(this) }
            1100201 -> if (allowDialogs) withContext(Dispatchers.Main) { StartLoginCounterTypeTwoAction(context, result)(this) }
            1110301 -> if (allowDialogs) withContext(Dispatchers.Main) { StartLoginCounterTypeOneAction(context, result)(this) }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            400 -> withContext(Dispatchers.Main) { ShowParamErrorAction()(this) }
            500 -> withContext(Dispatchers.Main) { ShowServerErrorAction()(this) }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // the message is only shown while the stored network status is 1
                if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessageAction(result)(this) }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            else -> {
                // whitelisted codes are posted as an event instead of being shown
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                    // A non-whitelisted result whose msg is null shows nothing.
                    result.msg?.let { message ->
                        withContext(Dispatchers.Main) { ShowTextMessageAction(message)(this) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Every code other than 1 ends here, so the caller still gets the failed result to
        // inspect.
        return result
    }
}
