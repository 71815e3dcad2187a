/*
 * Sends a trading-password change request through the verbose API and turns the returned result
 * code into a follow-up action. execute catches any thrown error and converts it into an
 * HttpResult with the error factory, so each path ends by returning a result object. Code 1
 * returns at once. 401 opens the login flow. 402, 1110301 and 1100201 start LoginCounterActivity
 * only when showDialog is set. Other codes are logged, shown as a message, or posted as an
 * HttpErrorCodeEvent, and UI work is switched to the main dispatcher.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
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

class PasswordCounterRequest(
    private val context: Context?,
    private val showDialog: Boolean,
    private val activity: SetCounterPasswordActivity,
    private val params: HashMap<String, Any>
) {

    suspend fun execute(): HttpResult<Any> {
        val result = try {
            ApiClients.getVerboseApi(activity, false)
                .changeTrsPassword(params)
        } catch (throwable: Throwable) {
            // A thrown error becomes a result with an error code, so the code checks below also
            // handle failures that never reached the server.
            HttpErrorHandler.ErrorResultFactory.fromException(context, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }
        if (result.code === 1) {
            return result
        }

        when (result.code) {
            401 -> {
                withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }
            }
            402 -> {
                // Without showDialog the caller just gets the failed result back and no screen is
                // opened.
                if (!showDialog) {
                    return result
                }
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        // The "type" extra tells LoginCounterActivity which code it came from: 402
                        // sends 0, 1110301 sends 1 and 1100201 sends 2.
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            1110301 -> {
                if (!showDialog) {
                    return result
                }
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            1100201 -> {
                if (!showDialog) {
                    return result
                }
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns 1 when no status is stored, so the message is shown unless a
                // different status has been saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarning("IO异常")
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->数据拉取失败")
            }
            else -> {
                // Whitelisted codes are not shown as text but are posted on EventBus for
                // subscribers to handle, and a non-whitelisted code with a null msg shows nothing.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes.contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Every non-success code that did not return early still reaches here, so the caller
        // always gets the failed result after its side effects have run.
        return result
    }
}
