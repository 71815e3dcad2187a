package activity

import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.TRSLoginBean

import com.alibaba.fastjson.JSONObject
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
 * Sends the login fields, runs the failure handler for any result code other than 1, then on the
 * main thread either calls loginSuccess or dismisses the login progress.
 */
suspend fun loginFlowCoroutine(
    activity: LoginCounterActivity,
    account: String,
    password: String,
    captcha: String
) {
    val p = JSONObject().apply {
        put("account", account)
        put("password", password)
        put("captcha", captcha)
    }
    // The call and the failure handling run on the IO dispatcher. Each UI action below switches to
    // Main on its own, because starting activities and showing messages need the main thread.
    val response: HttpResult<TRSLoginBean> = withContext(Dispatchers.IO) {
        // Any throwable from the call becomes an error HttpResult built by the factory. This means
        // the checks below always get a result to inspect, never an exception.
        val result: HttpResult<TRSLoginBean> = try {
            ApiClients.getVerboseApi(activity, false).verifyTrsLogin(p)
        } catch (t: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create<TRSLoginBean>(activity, t).also {
                LogUtils.error("ApiCaller", t.message)
            }
        }

        // Failure codes are handled here, before the result is handed back
        if (result.code != 1) {
            // Branches are tried in order and the first match wins. This matters only if an
            // HttpErrorHandler constant equals one of the literal codes.
            when (result.code) {
                401 -> withContext(Dispatchers.Main) { NavigateToLoginCoroutine(activity, result)() }
                402 -> withContext(Dispatchers.Main) { OpenLoginCounterType0(activity, result).execute() }
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.info("---->数据拉取失败")
                500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                504 -> LogUtils.warn("断网中，没有网络缓存")
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // Reads with a default of 1, so the message is still shown when no status has
                    // been stored.
                    val status = Hawk.get("networkStatus", 1)
                    if (status == 1) withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                }
                // Codes 1100201 and 1110301 both reopen LoginCounterActivity with the code as an
                // extra. They differ only in the "type" extra, which is 2 here and 1 below.
                1100201 -> withContext(Dispatchers.Main) {
                    val i = Intent(activity, LoginCounterActivity::class.java)
                    i.putExtras(Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 2)
                    })
                    activity.startActivity(i)
                }
                1110301 -> withContext(Dispatchers.Main) {
                    val i = Intent(activity, LoginCounterActivity::class.java)
                    i.putExtras(Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 1)
                    })
                    activity.startActivity(i)
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.info("IO异常")
                400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                else -> {
                    // A code not in the whitelist shows its msg, but only when msg is non-null. A
                    // whitelisted code shows nothing and is posted as an HttpErrorCodeEvent
                    // instead.
                    if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                        result.msg?.let { msg -> withContext(Dispatchers.Main) { StockUtils.logMessage(msg) } }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
        }
        // The result is returned unchanged whichever branch ran, so the check below still sees the
        // original code.
        result
    }

    // On failure the handler above has already run. For example, a 402 first opens the login
    // counter and only then dismisses the progress.
    if (response.code == 1) {
        withContext(Dispatchers.Main) {
            loginSuccess(response, activity, account, password)
        }
    } else {
        withContext(Dispatchers.Main) { activity.dismissLoginProgress() }
    }
}
