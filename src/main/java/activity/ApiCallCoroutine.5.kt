/*
 * Runs the asset-account validation request and turns its outcome into one HttpResult, where a
 * thrown exception becomes an error result through HttpErrorHandler. Code 1 is returned at once.
 * Any other code goes through a when that logs, shows a message, redirects to login or posts an
 * event, switching to the main dispatcher for UI work. The result is returned after handling, so
 * callers such as handleSearchResult can still branch on its code.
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

suspend fun apiCallCoroutine(
    context: Context,
    refreshJingCaiIndex: Boolean,
    activity: SearchActivity
): HttpResult<Any> {
    // Failures are caught here so the when below handles them through the same codes as server
    // responses.
    val result = runCatching {
        ApiClients.getDefaultApi(activity).validateAssetAccount()
    }.getOrElse { throwable ->
        HttpErrorHandler.fromThrowable(context, throwable).also {
            LogUtils.logError("ApiCaller", throwable.message)
        }
    }

    // 2. 处理成功结果
    if (result.code == 1) {
        return result
    }

    // 3. 处理错误结果
    when (result.code) {
        401 -> {
            // Login redirection touches the UI, so it runs on the main dispatcher, and the
            // coroutine suspends until it finishes.
            withContext(Dispatchers.Main) {
                redirectToLogin(context, result)
            }
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
        }
        400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The stored status defaults to 1 when nothing was saved, so the message is shown
            // unless some other value has been stored.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        402 -> {
            // The three login-counter codes differ only in the type extra (402 → 0, 1110301 → 1,
            // 1100201 → 2), and each is skipped when refreshJingCaiIndex is false.
            if (refreshJingCaiIndex) {
                withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 0)
                        })
                    }
                    context.startActivity(intent)
                }
            }
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarning("IO异常")
        }
        1110301 -> {
            if (refreshJingCaiIndex) {
                withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 1)
                        })
                    }
                    context.startActivity(intent)
                }
            }
        }
        1100201 -> {
            if (refreshJingCaiIndex) {
                withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                        })
                    }
                    context.startActivity(intent)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        else -> {
            // Codes listed in HOLDER go to EventBus subscribers instead of a message. Other codes
            // show msg only when it is non-null.
            if (AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            }
        }
    }

    // Error results are returned as well, so the caller decides what happens next.
    return result
}
