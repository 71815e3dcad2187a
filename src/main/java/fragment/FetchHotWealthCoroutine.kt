/*
 * Loads the first page of hot wealth items for a WealthFragment, filtered by its type and
 * currency, and reacts to the returned code. The API call and any thrown error both end as an
 * HttpResult, errors through HttpErrorHandler.convert, so one when block can pick a side effect: a
 * message, a login screen, a log line or an EventBus event. UI steps switch to the main dispatcher
 * with withContext. The same result is returned to the caller on every path.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HotWealthBean
import bean.HttpResult
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import java.util.HashMap

object FetchHotWealthCoroutine {
    suspend fun run(
        context: Context,
        showProgress: Boolean,
        fragment: WealthFragment
    ): HttpResult<PageListBean<HotWealthBean>> {
        // Catching Throwable turns network and parameter failures into a result with a code
        // instead of letting them escape the suspend call.
        val result = try {
            val params = HashMap<String, Any>()
            // Type is sent only when positive, so 0 means no type filter.
            if (fragment.filterType > 0) {
                params["type"] = fragment.filterType
            }
            // Empty or whitespace-only currency is left out of the request.
            if (!fragment.defaultCurrency.isBlank()) {
                params["currency"] = fragment.defaultCurrency
            }
            // Always asks for page 1 with 6 items.
            params["page"] = 1
            params["pageSize"] = 6
            ApiClients.getDefaultApi(fragment.mContext)
                .getHotWealthSymbols(params)
        } catch (err: Throwable) {
            val failed = HttpErrorHandler.convert<PageListBean<HotWealthBean>>(context, err)
            LogUtils.logTagged("ApiCaller", err.message)
            failed
        }
        // Codes 1 and 6 return before the when, so they cause no message, screen or event.
        if (result.code == 1) return result
        if (result.code == 6) {
            LogUtils.logWarning("---->数据拉取失败")
            return result
        }
        when (result.code) {
            500 -> {
                withContext(Dispatchers.Main) {
                    ShowServerErrorDialogToast.run()
                }
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            1100201 -> {
                // Login-counter screens here and below open only when showProgress is true, while
                // code 401 opens LoginActivity either way.
                if (showProgress) withContext(Dispatchers.Main) {
                    LaunchLoginCounterType2.run(context, result)
                }
            }
            1110301 -> {
                if (showProgress) withContext(Dispatchers.Main) {
                    LaunchLoginCounterType1.run(context, result)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ShowParamErrorToast.run()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LaunchLoginActivity.run(context, result)
                }
            }
            402 -> {
                if (showProgress) withContext(Dispatchers.Main) {
                    LaunchLoginCounterType0.run(context, result)
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // networkStatus defaults to 1 when unset, so the message shows unless another
                // value was stored.
                val state = Hawk.get("networkStatus", 1)
                if (state != null && state == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarning("IO异常")
            }
            else -> {
                // Codes in the HOLDER list are posted as HttpErrorCodeEvent; any other code shows
                // result.msg, skipped when msg is null.
                if (!AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }
}
