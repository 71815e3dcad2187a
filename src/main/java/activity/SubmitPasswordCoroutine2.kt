/*
 * Submits an account id and password through ActivityUpdateTask on the IO dispatcher, then reacts
 * to the result code before returning that same result. A throwable from the request is turned
 * into an error result by HttpErrorHandler, so a failed request comes back as a value rather than
 * an exception. Code 1 returns at once. Other codes open a login screen, write a log, post an
 * HttpErrorCodeEvent or pass the message to StockUtils, and each screen or message step runs on
 * the main dispatcher. The login counter screens open only when showLoginPage is true.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.UserCounterBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * 提交数据
 * @param context         上下文
 * @param showLoginPage   是否可以显示登录页面
 * @param accountId       用户id
 * @param password        密码
 */
internal class SubmitPasswordCoroutine2(
        private val context: Context?,
        private val showLoginPage: Boolean,
        private val accountId: String,
        private val password: String,
        private val activity: SetCounterPasswordActivity
) {

    suspend operator fun invoke(): HttpResult<UserCounterBean> {
        // The try is an expression: its value is either the task's result or the error result
        // built in the catch.
        val result = try {
            // The request body holds just the two keys accountId and password.
            val param = HashMap<String, Any>()
            param["accountId"] = accountId
            param["password"] = password
            //修改密码
            withContext(Dispatchers.IO) {
                // run() is called directly inside withContext, so its blocking work happens on an
                // IO thread.
                ActivityUpdateTask(activity, true, activity, param).run()
            }
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation, which then becomes an
            // ordinary error result.
            val errorResult = HttpErrorHandler.ErrorResultFactory.createErrorResult<UserCounterBean>(context, e)
            LogUtils.logWithTag("ApiCaller", e.message)
            errorResult
        }
        // Code 1 is the success case and skips all the handling below.
        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                // Example: a 402 with showLoginPage false is returned with no screen opened.
                402 -> {
                    //打开计数登录页面, type 0
                    if (showLoginPage) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterTypeZero(context, result).invoke()
                        }
                    }
                }
                // Unlike 402, 1100201 and 1110301, a 401 opens LoginActivity whatever
                // showLoginPage is.
                401 -> {
                    //未登录
                    withContext(Dispatchers.Main) {
                        OpenLoginActivityAction(context, result).invoke()
                    }
                }
                400 -> {
                    //参数错误
                    withContext(Dispatchers.Main) {
                        ShowParamErrorToast()
                    }
                }
                500 -> {
                    //服务器错误
                    withContext(Dispatchers.Main) {
                        ShowServerErrorToast()
                    }
                }
                1100201//打开计数登录页面, type 2
                -> {
                    if (showLoginPage) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterTypeTwo(context, result).invoke()
                        }
                    }
                }
                1110301//打开计数登录页面, type 1
                -> {
                    if (showLoginPage) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterTypeOne(context, result).invoke()
                        }
                    }
                }
                // Branches are tried from top to bottom, so if a HttpErrorHandler constant
                // equalled one of the literal codes above, the literal branch would be taken.
                // Parse, timeout and IO failures are only logged.
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logError("---->数据拉取失败")
                }
                504 -> {
                    //没有网络缓存，静默失败
                    LogUtils.log("断网中，没有网络缓存")
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is forwarded only when the stored networkStatus is 1, which is
                    // also the default when nothing is stored.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessageToast(result).invoke()
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.log("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logError("IO异常")
                }
                else -> {
                    // Whitelisted codes are not shown here but are broadcast as an
                    // HttpErrorCodeEvent instead; a code outside the whitelist with a null msg
                    // does nothing.
                    if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.errorCodes().contains(result.code)) {
                        result.msg?.let { message ->
                            withContext(Dispatchers.Main) {
                                ShowMessageToast(message).invoke()
                            }
                        }
                    } else {
                        //发布错误码事件
                        EventBus.getDefault().post(
                                HttpErrorCodeEvent(result.code)
                        )
                    }
                }
            }
            // Every failing code returns the same result object, so callers still have to check
            // code themselves.
            return result
        }
    }


}
