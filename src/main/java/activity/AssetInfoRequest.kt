/*
 * Fetches TRS asset info for an AccountTRSActivity and maps any failed result to a user-facing
 * reaction before returning it. A thrown error becomes an error HttpResult through
 * HttpErrorHandler.ErrorResultFactory, so failures are handled by matching the result code rather
 * than by propagating. Toasts and activity redirects are switched onto Dispatchers.Main, while
 * logging stays on the caller's dispatcher. The same result object is returned whatever its code,
 * so callers still need to check the code themselves.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.TRSAssetInfoBean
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

/**
 * verbose gates only the three counter-login redirects (402, 1110301, 1100201); every other code
 * reacts the same either way.
 */
suspend fun AccountTRSActivity.AssetInfoRequest(context: Context, verbose: Boolean): HttpResult<TRSAssetInfoBean> {
    val result = try {
        // The activity receiver, not the context parameter, builds the API client, and the options
        // map is sent empty.
        val verboseApi = ApiClients.getVerboseApi(this@AssetInfoRequest, false)
        val options = HashMap<String, Any>()
        verboseApi.getTrsAssetInfo(options)
    } catch (error: Throwable) {
        // Catching Throwable turns any failure into a result whose code is matched below; the
        // error message is logged under the ApiCaller tag.
        HttpErrorHandler.ErrorResultFactory.convert(context, error)
            .also {
                LogUtils.logError("ApiCaller", error.message)
            }
    }
    // Code 1 is the only success value and returns early with no side effects.
    if (result.code == 1) {
        return result
    } else {
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logInfo("---->数据拉取失败")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginActivityRedirect(context, result)()
                }
            }
            // Codes 402, 1110301 and 1100201 all open LoginCounterActivity, differing only in the
            // type extra (0, 1, 2).
            402 -> {
                if (verbose) {
                    withContext(Dispatchers.Main) {
                        CounterRedirectType0(context, result)
                    }
                }
            }
            1110301
            ->{
                if (verbose) {
                    withContext(Dispatchers.Main) {
                        CounterRedirectType1(context, result)
                    }
                }
            }
            1100201
            -> {
                if (verbose) {
                    withContext(Dispatchers.Main) {
                        CounterRedirectType2(context, result)
                    }
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast()()
                }
            }
            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The default of 1 means the message toast shows unless networkStatus was saved as
                // some other value.
                val status = Hawk.get("networkStatus", 1);
                if (status != null && status == 1) {        //有网：请求完成后给消息提示
                    withContext(Dispatchers.Main) {
                        MessageToast(result)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT
            -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO
            -> {
                LogUtils.logInfo("IO异常")
            }
            else -> {
                // Codes listed in AppConstants.ErrorCodes.HOLDER are posted on EventBus for
                // subscribers to handle; any other code shows its msg, and nothing is shown when
                // msg is null.
                if(!AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)){
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }else{
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
    }
    // Failed results are returned as well, after their side effect has run.
    return result
}
