/*
 * Renews the login for the splash screen and reduces every outcome to either the successful result
 * or a 401 result with an empty message and null data.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.UserBean
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import utils.LogUtils

/**
 * 启动页获取用户信息。
 *
 * 请求失败时将异常转换为错误结果并记录日志。
 */
suspend fun CoroutineScope.UserFetchLambda(context: Context, activity: SplashActivity):
    HttpResult<UserBean> = try {
        ApiClients.getVerboseApi(activity, false).renewLogin()
    } catch (e: Throwable) {
        // Turns a thrown error into an HttpResult, so the code check below covers failures too.
        HttpErrorHandler.ErrorResultFactory.convert<UserBean>(context, e).also {
            LogUtils.e("ApiCaller", e.message)
        }
    }.let {
        // Any code but 1 is replaced; a returned code of 500, for example, becomes 401.
        if (it.code != 1) {
            HttpResult<UserBean>(401, "", null)
        } else {
            it
        }
    }
