/*
 * Sends the account and password login request off the main thread. Each result code other than 1
 * is mapped to a toast, a log line, a screen switch or an event. Success is then handed to the
 * activity; on failure the activity's login progress is dismissed. A thrown error becomes an error
 * result, so the code dispatch handles both kinds of failure the same way. Every toast, screen
 * change and activity call is switched to Dispatchers.Main.
 */
package activity

import app.AppConstants
import bean.HttpResult
import bean.TRSLoginBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class LoginFlowLambda(
    private val account: String,
    private val password: String,
    private val activity: LoginCounterActivity
) {

    suspend operator fun invoke() {
        val map = hashMapOf<String, Any>().apply {
            put("account", account)
            put("password", password)
        }
        // The request and the code handling run on Dispatchers.Default. The block's value is the
        // result, whether it succeeded or failed.
        val result = withContext(Dispatchers.Default) {

            // Fixed at true, so the guarded branches for 402, 1100201 and 1110301 always open
            // their screens.
            val showDialogs = true
            val ret = try {

                ApiClients.getVerboseApi(activity, false).loginTrs(map)
            } catch (t: Throwable) {
                // Catches any throwable instead of letting it escape, so the code checks below
                // still run on the error result.
                val err = HttpErrorHandler.ErrorResultFactory.create<TRSLoginBean>(activity, t)
                LogUtils.errorWithTag("ApiCaller", t.message)
                err
            }

            // Any code other than 1 is a failure. For example, 401 opens the login activity on the
            // main thread, while 504 only logs a warning.
            if (ret.code != 1) {
                when (ret.code) {
                    500 -> withContext(Dispatchers.Main) { ServerErrorToast()() }
                    400 -> withContext(Dispatchers.Main) { ParamErrorToast()() }
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
                    401 -> withContext(Dispatchers.Main) { OpenLoginActivity(activity, ret)() }
                    402 -> if (showDialogs) withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(
                            activity,
                            ret
                        ).execute()
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // Shows the message only when the stored networkStatus is 1. A missing key
                        // also defaults to 1.
                        val networkStatus = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) withContext(Dispatchers.Main) { ResultMessageToast(ret)() }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
                    504 -> LogUtils.warn("断网中，没有网络缓存")
                    1100201 -> if (showDialogs) withContext(Dispatchers.Main) {
                        OpenLoginCounterType2(activity, ret).execute()
                    }
                    1110301 -> if (showDialogs) withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(activity, ret).execute()
                    }
                    else -> {
                        // For codes not on the whitelist, the server message is shown if there is
                        // one. Whitelisted codes are posted as an HttpErrorCodeEvent instead, with
                        // no toast.
                        if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes()
                                .contains(ret.code)
                        ) {
                            val m = ret.msg
                            if (m != null) withContext(Dispatchers.Main) { MessageToast(m)() }
                        } else EventBus.getDefault().post(HttpErrorCodeEvent(ret.code))
                    }
                }
            }
            ret
        }

        // Only code 1 reaches handleLoginResult. Every other code ends by dismissing the login
        // progress, after the branch above has run.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                activity.handleLoginResult(account, result, password)
            }
        } else {
            withContext(Dispatchers.Main) {
                activity.dismissLoginProgress()
            }
        }
    }
}
