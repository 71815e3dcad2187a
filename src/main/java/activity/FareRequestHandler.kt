/*
 * Runs the order check for FirmBargainActivity and turns the result code into a side effect before
 * returning the result unchanged. run() calls checkOrder with params and turns any thrown failure
 * into an error result. It then switches on the code: known codes log a message, call the
 * page-opening helpers or run a message task, and other codes go to the event bus or
 * MessageToastTask.
 */
package activity

import android.content.Context
import bean.FareBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import app.AppConstants

/**
 * force gates only the three counter-page codes; activity is used only to get the API client, and
 * context goes to the error factory and page helpers.
 */
class FareRequestHandler(
    private val context: Context?,
    private val force: Boolean,
    private val activity: FirmBargainActivity?,
    private val params: HashMap<String, Any>?
) {
    suspend fun run(): HttpResult<FareBean?> {
        // Only the request itself is guarded; failures become an error result
        val result: HttpResult<FareBean?> = runCatching {
            // If activity is null, the !! throws inside runCatching, so that case also becomes an
            // error result.
            ApiClients.getDefaultApi(activity!!).checkOrder(params)
        }.getOrElse {
            val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, it)
            LogUtils.e("ApiCaller", it.message)
            errorResult
        }

        // Codes 1 and 6 return here, so the when below, including its whitelist check, never sees
        // them.
        if (result.code == 1) {
            return result
        }
        if (result.code == 6) {
            LogUtils.w("---->数据拉取失败")
            return result
        }
        when (result.code) {
            // UI work runs through withContext(Dispatchers.Main), so run suspends until each task
            // finishes on the main thread.
            400 -> withContext(Dispatchers.Main) {
                // 패러미터 오류
                ParamErrorToastTask().run()
            }
            // When force is false, codes 1100201, 1110301 and 402 do nothing.
            1100201 -> if (force) {
                withContext(Dispatchers.Main) {
                    openCounterPageType2(context, result)
                }
            }
            1110301 -> if (force) {
                withContext(Dispatchers.Main) {
                    openCounterPageType1(context, result)
                }
            }
            402 -> if (force) {
                withContext(Dispatchers.Main) {
                    openCounterPageType0(context, result)
                }
            }
            504 -> LogUtils.d("断网中，没有网络缓存")
            401 -> withContext(Dispatchers.Main) {
                openLoginActivity(context, result)
            }
            500 -> withContext(Dispatchers.Main) {
                // 服务器错误
                ServerErrorToastTask().run()
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // networkStatus defaults to 1 when unset, so the message is skipped only when
                // another value has been stored.
                val networkStatus =
                    Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToastTask(result).run()
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.d("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.w("IO异常")
            else -> {
                // Whitelisted codes are posted as events and never shown as messages; for other
                // codes, a null msg means nothing is shown.
                if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            MessageToastTask(message = msg).run()
                        }
                    }
                }

            }
        }

        return result
    }
}
