/*
 * Fetches the account asset summary from the verbose API client and always returns an HttpResult,
 * never a thrown exception. Any exception is turned into an error result. Any code other than 1 is
 * then sent to one branch: a log line, a message shown on the main thread, a login screen, or an
 * EventBus event. The caller gets back the same result after that handling.
 */
package fragment

import app.AppConstants

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import bean.SecuritiesAccountBean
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
 * The API client is built from the fragment's mContext, while error messages and navigation use
 * the context argument. A null context therefore skips every screen launch below but does not stop
 * the request.
 */
suspend fun AccountPositionFragment.ApiCallCoroutine(
    context: Context?,
    shouldJump: Boolean,
    p: AccountPositionFragment,
    params: HashMap<String, Any>
): HttpResult<SecuritiesAccountBean> {
    // A failure such as a timeout or an I/O error is caught and turned into a result by
    // HttpErrorHandler, so the code checks below still run on it.
    val result = try {

        val apiService = ApiClients.getVerboseApi(this@ApiCallCoroutine.mContext, false)
        apiService.getAssetSummary(params)
    } catch (e: Throwable) {
        val map =
            HttpErrorHandler.ErrorResultFactory.fromException<SecuritiesAccountBean>(
                context,
                e
            )
        LogUtils.logError("ApiCaller", e.message)
        map
    }
    // A code of 1 skips all handling and the result is returned as is.
    if (result.code != 1) {
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            500 -> {
                // Showing messages and starting activities switch to Dispatchers.Main, since this
                // suspend function may run off the UI thread.
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            504 -> LogUtils.logInfo("断网中，没有网络缓存")

            // This branch, 1110301 and 402 all open LoginCounterActivity only when shouldJump is
            // true. They differ only in the "type" extra: 2, 1 and 0.
            1100201 -> if (shouldJump) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            1110301 -> if (shouldJump) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }

            // Unlike the counter-login codes, 401 opens LoginActivity whether or not shouldJump is
            // set.
            401 -> withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }

            402 -> if (shouldJump) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // If no "networkStatus" is stored in Hawk, it defaults to 1, so the message is
                // still shown.
                val networkStatus: Int? = Hawk.get(
                    "networkStatus",
                    1
                )
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            else -> {
                // Whitelisted codes show nothing here and are posted as an HttpErrorCodeEvent for
                // subscribers. Other codes show result.msg, or nothing if msg is null.
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(
                        result.code
                    )
                ) {
                    val k = result.msg
                    k?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // The caller receives the result unchanged, whatever handling ran.
    return result
}
