/*
 * Fetches wealth account info through the default API and hands the same HttpResult back to the
 * caller, running a side effect chosen by its code when the code is not 1. Exceptions other than
 * cancellation become an error result from HttpErrorHandler.ErrorResultFactory, so network, parse
 * and timeout failures go through the same code dispatch as server replies. UI actions run inside
 * withContext(Dispatchers.Main), while logging and EventBus posts stay on the caller's dispatcher.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.CapitalAccountBean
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

suspend fun CapitalAccountFragment.Companion.CapitalAccountRequest(
    context: Context?,
    isShowErrorPage: Boolean,
    fragment: CapitalAccountFragment,
    params: HashMap<String, Any>,
): HttpResult<CapitalAccountBean> {
    val result: HttpResult<CapitalAccountBean> = try {
        ApiClients.getDefaultApi(fragment.mContext).getWealthAccountInfo(params)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        HttpErrorHandler.ErrorResultFactory.handle<CapitalAccountBean>(context, error)
            .also { LogUtils.logError("ApiCaller", error.message) }
    }

    // Code 1 returns at once with no side effect. Every other code goes through the dispatch below
    // and is still returned afterwards, so callers must check the code themselves.
    when (result.code) {
        1 -> return result

        else -> {
            // Branches are tried in order, so a code that matches an earlier branch never reaches
            // the HOLDER list check. For example, 402 with isShowErrorPage false does nothing and
            // just returns.
            when (result.code) {
                401 -> {
                    withContext(Dispatchers.Main) {
                        StartLoginActivity(context, result)
                    }
                }

                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarning("---->数据拉取失败")
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        ShowParamError()
                    }
                }

                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The stored status defaults to 1 when it is absent, so the message shows
                    // unless a different value was stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result)()
                        }
                    }
                }

                402 -> {
                    if (isShowErrorPage) {
                        withContext(Dispatchers.Main) {
                            StartLoginCounterType0(context, result)
                        }
                    }
                }

                500 -> {
                    withContext(Dispatchers.Main) {
                        ShowServerError()
                    }
                }

                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                }

                1100201 -> {
                    if (isShowErrorPage) {
                        withContext(Dispatchers.Main) {
                            StartLoginCounterType2(context, result)
                        }
                    }
                }

                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logWarning("IO异常")
                }

                1110301 -> {
                    if (isShowErrorPage) {
                        withContext(Dispatchers.Main) {
                            StartLoginCounterType1(context, result)
                        }
                    }
                }

                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }

                in AppConstants.ErrorCodes.HOLDER.getCodes() -> {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }

                else -> {
                    // A null msg shows nothing.
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            ShowMessage(msg)()
                        }
                    }
                }
            }
            return result
        }
    }

}
