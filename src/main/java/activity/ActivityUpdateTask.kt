/*
 * Sends the params through createAccountPass on the verbose API and turns any thrown failure into
 * an error result, so both kinds of reply take the same path. It then acts on the result code by
 * logging, showing a toast, opening a login screen or posting an HttpErrorCodeEvent, and returns
 * the result unchanged. Because run is a suspend function, all UI work is switched to
 * Dispatchers.Main with withContext, so a caller can start it off the main thread. The 402,
 * 1100201 and 1110301 handlers act only when canOpenLogin is true.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.UserCounterBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class ActivityUpdateTask(
    private val context: Context,
    private val canOpenLogin: Boolean,
    private val activity: SetCounterPasswordActivity,
    private val params: HashMap<String, Any>,
) {

    /**
     * Sends the request and handles any non-success result code before returning the result.
     */
    suspend fun run(): HttpResult<UserCounterBean> {
        var result: HttpResult<UserCounterBean>
        try {
            result = ApiClients.getVerboseApi(activity, false).createAccountPass(params)
        } catch (e: Throwable) {
            // The synthesized result is built from the exception, so a thrown failure reaches the
            // code dispatch below like any server reply.
            result = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }

        // Branches are tried in order and the first match wins, so the HttpErrorHandler constants
        // are checked before the codes in the nested else.
        when (result.code) {
            1 -> {
                // Success needs no handling.
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->数据拉取失败")
            }

            500 -> {
                withContext(Dispatchers.Main) { ShowServerErrorToast() }
            }

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // When no status is stored, the default of 1 applies and the toast shows. A stored
                // 0, for example, suppresses it.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    // The trailing () invokes the object once it is built, and the same pattern is
                    // used for the other toast and login actions below.
                    withContext(Dispatchers.Main) { ShowResultMessageToast(result)() }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarning("IO异常")
            }

            else -> {
                // These codes either need main-thread UI or depend on canOpenLogin.
                when (result.code) {
                    400 -> {
                        withContext(Dispatchers.Main) { ShowParamErrorToast() }
                    }

                    401 -> {
                        withContext(Dispatchers.Main) {
                            OpenLoginActivityAction(
                                context = context,
                                result = result,
                            )()
                        }
                    }

                    402 -> {
                        // Unlike 401, which always opens a login screen, 402 does nothing when
                        // canOpenLogin is false.
                        if (canOpenLogin) {
                            withContext(context = Dispatchers.Main) {
                                OpenLoginCounterTypeZero(
                                    context = context,
                                    result = result,
                                )()
                            }
                        }
                    }

                    1100201 -> {
                        if (canOpenLogin) {
                            withContext(context = Dispatchers.Main) { OpenLoginCounterTypeTwo(context = context, result = result)() }
                        }
                    }

                    1110301 -> {
                        if (canOpenLogin) {
                            withContext(context = Dispatchers.Main) {
                                OpenLoginCounterTypeOne(
                                    context = context,
                                    result = result,
                                )()
                            }
                        }
                    }

                    else -> {
                        // A code outside the HOLDER list shows the server message, and shows
                        // nothing if msg is null. A code inside the list is posted on EventBus for
                        // subscribers instead, from the current thread and without switching to
                        // Main.
                        if (!AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                            result.msg?.let { msg -> withContext(context = Dispatchers.Main) { ShowMessageToast(msg)() } }
                        } else {
                            EventBus.getDefault()
                                .post(
                                    HttpErrorCodeEvent(code = result.code),
                                )
                        }
                    }
                }
            }
        }
        // The same result is returned for every code, including error results built from
        // exceptions.
        return result
    }

}
