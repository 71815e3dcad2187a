/*
 * Runs the validateAssetAccount request and reacts to the result code before returning the same
 * HttpResult to the caller. A thrown exception becomes an error HttpResult from HttpErrorHandler,
 * so failures go through the same code dispatch as server replies. Code 1 returns at once. Other
 * codes either log, pass a message to StockUtils.logMessage on the main dispatcher, open a login
 * activity with the code in its extras, or post an HttpErrorCodeEvent on the default EventBus. The
 * API client is built from the fragment's mContext, while messages and navigation use the
 * separately passed context.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity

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

/**
 * Performs a suspending API call returning HttpResult<Any> with common error handling.
 * Redirects to the login counter screen for certain codes only if [redirect] is true;
 * code 401 always opens the login screen.
 */
class ApiCallCoroutine(
    private val context: Context?,
    private val redirect: Boolean,
    private val fragment: IpoListFragment3
) {
    /**
     * Must run inside a coroutine; any UI work switches to Dispatchers.Main itself, so callers
     * need not be on the main thread.
     */
    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            ApiClients.getDefaultApi(fragment.mContext).validateAssetAccount() as HttpResult<Any>
        } catch (throwable: Throwable) {
            // The error result's code is dispatched below like a server code, and the throwable's
            // message is also logged under the ApiCaller tag.
            val errorResult = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, throwable)
            LogUtils.logTagged("ApiCaller", throwable.message)
            errorResult
        }

        // Early success
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            500 -> {
                // Only the message call runs on the main dispatcher; the coroutine then resumes on
                // its previous dispatcher.
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing networkStatus value defaults to 1, so the message is shown unless some
                // other status has been stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            // LoginActivity opens whatever redirect is; a null context skips the navigation but
            // still returns the result.
            401 -> {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginActivity::class.java)
                        val bundle = Bundle().apply { putInt("code", result.code) }
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
            // Codes 1100201, 1110301 and 402 each open LoginCounterActivity with the code plus a
            // type of 2, 1 and 0 respectively, and only when redirect is true.
            1100201 -> {
                // Without redirect this returns the result at once, the same object the final
                // return would give.
                if (!redirect) return result
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                        }
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
            1110301 -> {
                if (!redirect) return result
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 1)
                        }
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
            // Unlike the two codes above, 402 with redirect false reaches the common return.
            402 -> {
                if (redirect) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 0)
                            }
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                // A code found in eventCodes is broadcast to subscribers instead of being shown;
                // for example, an unmatched code in that set posts HttpErrorCodeEvent(code) and no
                // message.
                if (AppConstants.ErrorCodes.HOLDER.eventCodes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    // A null msg means an unlisted code produces no visible effect.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }
            }
        }
        // All paths except the early returns end here with the unchanged result.
        return result
    }
}
