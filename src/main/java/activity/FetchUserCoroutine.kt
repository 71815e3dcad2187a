/*
 * Fetches the current user through the verbose API client and turns the outcome into side effects
 * chosen by the result code. A thrown exception is converted into an error HttpResult, so the code
 * dispatch runs for failed calls as well as for server replies. Messages and activity launches are
 * switched onto the main dispatcher, while plain logging stays on the caller's dispatcher.
 * Whatever branch runs, the same result object is handed back to the caller.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.UserBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class FetchUserCoroutine(
    private val context: Context?,
    private val showPrompt: Boolean,
    private val activity: MainActivity
) {

    /**
     * Must be called from a coroutine; returns userResult on every path, with code 1, the
     * parse-error code and 500 returning early and every other code falling through to the final
     * return.
     */
    suspend operator fun invoke(): HttpResult<UserBean> {

        // Catching Throwable instead of propagating means the caller always receives an
        // HttpResult, whose code the factory derives from the exception, and that code then
        // reaches the matching branch below.
        val userResult = try {
            ApiClients.getVerboseApi(activity, false).getUserIndex()
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.toResult<UserBean>(context, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }
        /*
        code含义：
        1:成功
        6:数据拉取失败
        500:服务器异常
        401:无权限，需要登陆
        */
        when (userResult.code) {
            1 -> {
                return userResult
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarn("---->数据拉取失败")
                return userResult
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                return userResult
            }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            // Unlike the three codes below, this launch ignores showPrompt; with a null context
            // nothing is started and the method still returns the result.
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", userResult.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            // Each of these three codes opens LoginCounterActivity only when showPrompt is set,
            // passing the code plus a type extra of 2, 1 or 0 respectively.
            1100201 -> {
                if (showPrompt) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", userResult.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (showPrompt) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", userResult.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            402 -> {
                if (showPrompt) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", userResult.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk's default of 1 means the message is shown when no status was ever stored;
                // any other stored value suppresses it.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(userResult.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            // codes on the whitelist are broadcast as events instead of being shown
            else -> if (!AppConstants.ErrorCodes.HOLDER.getWhitelist().contains(userResult.code)) {
                // A null msg skips the message without any other handling, so such a code is only
                // returned to the caller.
                userResult.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            } else {
                // The event is posted on the caller's dispatcher, not switched to Main, so
                // subscribers see it on whatever thread their own thread mode selects.
                EventBus.getDefault().post(HttpErrorCodeEvent(userResult.code))
            }
        }
        return userResult
    }
}
