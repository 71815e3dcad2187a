/*
 * Calls the default API for the app's initial configs. Any thrown error is turned into an
 * HttpResult by HttpErrorHandler, so a result always comes back. Code 1 returns at once. Any other
 * code is matched by value to one of these: logging, a UI message, opening LoginActivity or
 * LoginCounterActivity, or an EventBus post. UI work runs on the main dispatcher, while logging
 * and the event post run in the caller's context. The result is returned after handling, so
 * callers must check its code themselves.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.SystemConfigBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * 拉取app基础配置 并处理失败逻辑 返回一个model
 */
suspend fun fetchSystemConfig(context: Context, navigateOnError: Boolean, activity: SplashActivity): HttpResult<SystemConfigBean>
{
    val result = try
    {
        ApiClients.getDefaultApi(activity).getAppInitConfigs()
    }
    catch (e: Throwable)
    {
        HttpErrorHandler.toHttpResult(context, e).also { LogUtils.logTagged("ApiCaller", e.message) }
    }
    // Code 1 is the success path and skips all the error handling below.
    if (result.code == 1)
    {
        return result
    }
    when (result.code)
    {
        HttpErrorHandler.CODE_PARSE_ERROR            ->
        {
            LogUtils.logFailure("---->数据拉取失败")
        }
        HttpErrorHandler.CODE_UNKNOWN         ->
        {
            // A missing stored value defaults to 1, and only status 1 shows the message.
            val  networkStatus: Int? =  Hawk.get("networkStatus", 1)
            if (networkStatus == 1)
            {
                withContext(Dispatchers.Main) {
                    showResultMessage(result)
                }
            }
        }
        //网络问题
        504 ->
        {
            LogUtils.logNetwork("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_IO                       ->
        {
            LogUtils.logFailure("IO异常")
        }
        400                                                         ->
        {
            withContext(Dispatchers.Main) {
                showParamError()
            }
        }
        401                                                         ->
        {
            withContext(Dispatchers.Main) {
                navigateToLogin(context, result)
            }
        }
        HttpErrorHandler.CODE_TIMEOUT                   ->
        {
            LogUtils.logNetwork("网络连接超时或者网络连接不可达")
        }
        // Codes 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0. They do
        // so only when navigateOnError is true; otherwise nothing else happens.
        1100201             ->
        {
            if (navigateOnError)
            {
                withContext(Dispatchers.Main) {
                    navigateToLoginCounterType2(context, result)
                }
            }
        }
        1110301     ->
        {
            if (navigateOnError)
            {
                withContext(Dispatchers.Main) {
                    navigateToLoginCounterType1(context, result)
                }
            }
        }
        500                                                         ->
        {
            withContext(Dispatchers.Main) {
                showServerError()
            }
        }
        402                                                         ->
        {
            if (navigateOnError)
            {
                withContext(Dispatchers.Main) {
                    navigateToLoginCounterType0(context, result)
                }
            }
        }
        else                                                        ->
        {
            // Codes in the holder's event list are posted on the EventBus. Any other code shows
            // its msg, or nothing at all when msg is null.
            if (AppConstants.ErrorCodes.HOLDER.eventCodes().contains(result.code))
            {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
            else
            {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        showErrorMessage(it)
                    }
                }
            }
        }
    }
    // Failed results are returned as well, after their side effect has run.
    return result
}
