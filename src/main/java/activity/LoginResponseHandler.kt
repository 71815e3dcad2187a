/*
 * Sends a mobile-number login request, turns any thrown error into an HttpResult through
 * HttpErrorHandler.convert, and then branches on the result code. A code of 1 is returned at once.
 * Any other code first triggers logging, a call switched onto Dispatchers.Main, or an EventBus
 * post, and then the same response is still returned, so callers must check the code themselves.
 * Because handle suspends and switches to Main itself for UI-side calls, it can be started from a
 * background coroutine.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.LoginBean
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
 * 手机号登录请求，并按返回码处理错误
 */
class LoginResponseHandler(
    private val context: Context,
    private val showErrors: Boolean,
    private val activity: LoginActivity,
    private val params: HashMap<String, @JvmSuppressWildcards Any>
)
{
    suspend fun handle(): HttpResult<LoginBean> {
        var response :HttpResult<LoginBean>
        try {
            // A failed call is not rethrown: the catch block replaces it with a converted
            // HttpResult, so the code branch below always has a response to inspect.
            response = ApiClients.getVerboseApi(activity, false).loginByMobile(params)
        }
        catch (e: Throwable) {
            // 统一使用ExceptionConverter处理所有异常
            response = HttpErrorHandler.convert(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }
        // 处理网络请求数据
        response.let { responseTemp ->
            when(responseTemp.code) {
                // Success exits early and skips every side effect below.
                1 -> {
                    return responseTemp
                }

                504 -> { // 504
                    LogUtils.logInfo("断网中，没有网络缓存")
                }

                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarning("---->数据拉取失败")
                }

                500 -> { // 500
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                }

                400 -> { // 400
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()()
                    }
                }

                // 非法token
                401 -> { // 401
                    withContext(Dispatchers.Main) {
                        OpenLoginActivity(context, responseTemp)()
                    }
                }

                402 -> { // 402
                    // The 402, 1110301 and 1100201 branches act only when showErrors is true;
                    // otherwise they do nothing and fall through to the final return.
                    if(showErrors){
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType0(context, responseTemp).execute()
                        }
                    }
                }

                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The stored network status defaults to 1 when absent, and only the value 1
                    // shows the message; for example, a stored 0 leaves this error silent.
                    val lastNetworkStatus = Hawk.get<Int?>("networkStatus", 1)
                    when(lastNetworkStatus){
                        1 -> {
                            withContext(Dispatchers.Main){
                                StockUtils.logMessage(responseTemp.msg)
                            }
                        }
                    }
                }

                // 网络异常处理
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logWarning("IO异常")
                }

                // 网络异常处理
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                }

                1110301 -> {
                    if(showErrors){
                        withContext(Dispatchers.Main){
                            OpenLoginCounterType1(context, responseTemp).execute()
                        }
                    }
                }

                1100201 -> {
                    if(showErrors) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType2(context, responseTemp).execute()
                        }
                    }
                }

                else ->{
                    // Whitelisted codes are handed to EventBus subscribers instead of being shown
                    // here.
                    val combineCodes : List<Int> = AppConstants.ErrorCodeWhitelist.codes()
                    if (combineCodes.contains(responseTemp.code)) {
                        // 通知订阅者处理该错误码
                        EventBus.getDefault().post(HttpErrorCodeEvent(responseTemp.code))
                    } else {
                        // 未登记的错误码，提示服务端返回的消息
                        responseTemp.msg?.let { message ->
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(message)
                            }
                        }
                    }
                }
            }
        }
        // Every code other than 1 reaches this line and returns the response unchanged.
        return response
    }

}
