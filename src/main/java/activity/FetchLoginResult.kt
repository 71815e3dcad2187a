/*
 * Sends the login request and acts on every non-success code before returning the result. A failed
 * API call still yields a result, because the catch block turns it into an error result. Code 1
 * returns at once. Other codes lead to dialogs, toasts, logs, an EventBus post or the login page.
 * All UI work switches to the main dispatcher because callers such as loginWithPassword run this
 * on the IO dispatcher.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.UserCounterBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * 发起登录请求并处理网络/服务端返回的各类异常错误码。
 */
suspend fun fetchLoginResult(
    context: Context,
    needShowErrorDialog: Boolean,
    activity: LoginCounterActivity,
    params: HashMap<String, Any>
): HttpResult<UserCounterBean> {

    var httpResult: HttpResult<UserCounterBean>

    try {
        httpResult = ApiClients.getVerboseApi(activity, false)
            .loginAccount(params)
    } catch (t: Throwable) {
        // Any Throwable is mapped by HttpErrorHandler to a result, so the code dispatch below
        // handles it like a server reply.
        httpResult = HttpErrorHandler.ErrorResultFactory.toResult<UserCounterBean>(
            context,
            t
        )
        LogUtils.e("ApiCaller", t.message)
    }

    if (httpResult.code == 1) {
        return httpResult
    }

    with(httpResult) {
        when (code) {
            1110301 -> {
                // Only the branches for 1110301, 1100201 and 402 honour needShowErrorDialog. The
                // branches for 401, 400 and 500 react even when it is false.
                if (needShowErrorDialog) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(context, this@with).execute()
                    }
                }
            }
            1100201 -> {
                if (needShowErrorDialog) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType2(context, this@with).execute()
                    }
                }
            }
            402 -> {
                if (needShowErrorDialog)
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(context, this@with).execute()
                    }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The unknown-error toast appears only while the stored networkStatus is 1, and an
                // absent key also counts as 1.
                if (Hawk.get<Int?>("networkStatus", 1) == 1)
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(this@with)()
                    }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.i("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.w("IO异常")
            401 -> withContext(Dispatchers.Main) {
                OpenLoginActivity(context, this@with)()
            }
            504 -> LogUtils.i("断网中，没有网络缓存")
            400 -> withContext(Dispatchers.Main) {
                ParamErrorToast()()
            }
            500 -> withContext(Dispatchers.Main) {
                ServerErrorToast()()
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.w("---->数据拉取失败")
            else -> {
                // Codes in the HOLDER set go to EventBus subscribers instead of a toast. Any other
                // code shows its msg, or nothing when msg is null.
                if (AppConstants.ErrorCodes.HOLDER.codes().contains(code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(code))
                } else {
                    val message = msg
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            MessageToast(message)()
                        }
                    }
                }
            }
        }
    }

    return httpResult
}
