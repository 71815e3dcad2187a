/*
 * Sends the logout request and reacts to the returned code before handing the same HttpResult
 * back. Failures thrown by the call are folded into an HttpResult by HttpErrorHandler, so the code
 * switch handles transport and server errors alike. UI work such as toasts and screen launches
 * runs on Dispatchers.Main, while log-only codes stay on the caller's thread. The retry flag only
 * gates the three counter-screen launches for 402, 1100201 and 1110301.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

suspend fun HttpCallCoroutine(
    context: Context,
    retry: Boolean,
    fragment: TrsHomeFragment
): HttpResult<Any> {
    // Any Throwable except cancellation becomes an HttpResult through HttpErrorHandler, so callers get a result
    // instead of an exception.
    val result: HttpResult<Any> = try {
        // The request uses the fragment's context, while the error handler and the launchers use
        // the context argument.
        ApiClients.getDefaultApi(fragment.mContext).logoutTrs()
    } catch (e: CancellationException) {
        // Rethrown so cancellation still ends the coroutine instead of becoming an error result
        // that drives UI work.
        throw e
    } catch (e: Throwable) {
        val errorResult = HttpErrorHandler.handleException<Any>(context, e)
        LogUtils.d("ApiCaller", e.message)
        errorResult
    }

    // Code 1 returns untouched; any other code returns the same result after its side effect, so
    // callers still check the code.
    return if (result.code != 1) {
        when (result.code) {
            400 -> {
                withContext(Dispatchers.Main) {
                    fragment.paramErrorToast()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    fragment.loginActivityLauncher(context, result)
                }
            }

            402 -> {
                if (retry) {
                    withContext(Dispatchers.Main) {
                        fragment.counterType0Launcher(context, result)
                    }
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    fragment.serverErrorToast()
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns 1 when the key was never stored, so the message shows by default; a
                // stored 0, for example, hides it.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.w("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.e("IO异常")
            }

            504 -> {
                LogUtils.w("断网中，没有网络缓存")
            }

            1100201 -> {
                if (retry) {
                    withContext(Dispatchers.Main) {
                        fragment.counterType2Launcher(context, result)
                    }
                }
            }

            1110301 -> {
                if (retry) {
                    withContext(Dispatchers.Main) {
                        fragment.counterType1Launcher(context, result)
                    }
                }
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.e("---->数据拉取失败")
            }

            else -> {
                // Codes outside the list show their message; listed codes are posted as events
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                    // A null message shows nothing.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    // Posted from the current thread, without switching to Main.
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        result
    } else result


}
