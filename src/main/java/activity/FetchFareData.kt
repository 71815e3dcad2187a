/*
 * Sends the request to the checkOrder endpoint and returns its HttpResult. If the call throws,
 * HttpErrorHandler.convert turns the error into an error result instead. The result's code then
 * picks one side effect: a log line, a toast or message, opening a login or counter screen, or
 * posting a global error event. The result object is returned unchanged in every branch.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.FareBean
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
 * 协程版本的数据拉取函数
 */
suspend fun FirmBargainActivity.fetchFareData(
    context: Context,
    isObservableShouldPostValue: Boolean,
    activity: FirmBargainActivity,
    request: HashMap<String, Any?>
): HttpResult<FareBean> {
    val result = try {
        // No exception leaves this function, because any Throwable from the call is logged and
        // mapped to an HttpResult whose code the when below can match.
        ApiClients.getDefaultApi(activity).checkOrder(request)
    } catch (e: Throwable) {
        val errorResult = HttpErrorHandler.convert<FareBean>(context, e)
        LogUtils.logError("ApiCaller", e.message)
        errorResult
    }

    // --------------------------- 根据状态码进行处理 ---------------------------

    when(result.code){
        // 成功的状态码，直接返回
        1 -> {
        }
        // 数据拉取失败
        HttpErrorHandler.CODE_PARSE_ERROR ->{
            LogUtils.logWarning("---->数据拉取失败")
        }
        // Toasts and screen launches are switched onto the main dispatcher, since this suspend
        // function may run on another dispatcher.
        400 -> withContext(Dispatchers.Main){
            ParamErrorToast()()
        }
        401 -> withContext(Dispatchers.Main){
            openLoginActivity(
                context,
                result
            )
        }
        // The screens for 402, 1110301 and 1100201 open only when isObservableShouldPostValue is
        // true; otherwise those codes cause no action at all.
        402 -> if (isObservableShouldPostValue) {
            withContext(Dispatchers.Main) {
                openCounterPageType0(
                    context,
                    result
                )
            }
        }

        500 -> withContext(Dispatchers.Main) {
            ServerErrorToast()()
        }

        // 断网且没有网络缓存
        504 -> {
            LogUtils.logDebug("断网中，没有网络缓存")
        }

        1110301 -> if (isObservableShouldPostValue) {
            withContext(Dispatchers.Main) {
                openCounterPageType1(
                    context,
                    result
                )
            }
        }

        1100201 ->  if (isObservableShouldPostValue) {
            withContext(Dispatchers.Main){
                openCounterPageType2(
                    context,
                    result
                )
            }
        }
        // ----------------------------网络异常---------------------------------------------------------  //

        HttpErrorHandler.CODE_UNKNOWN ->{
            // The stored value defaults to 1 when nothing was saved, and the message is shown only
            // when it equals 1.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1){
                withContext(Dispatchers.Main){
                    StockUtils.logMessage(result.msg)
                }
            }
        }

        HttpErrorHandler.CODE_TIMEOUT ->{
            // 统一管理 网络超时异常 和 网络无法访问 这个异常
            LogUtils.logDebug("网络连接超时或者网络连接不可达")
        }
        // IO异常
        HttpErrorHandler.CODE_IO ->{
            LogUtils.logWarning("IO异常")
        }
        else -> {
            // 需要全局处理的错误码交给事件总线
            if (AppConstants.ErrorCodes.getCodes().contains(result.code)) {
                // Codes in the global list are handed to EventBus subscribers and return early, so
                // result.msg is not also shown for them.
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                return result
            }

            val msg = result.msg
            // Any other code shows its message only when msg is non-null, and stays silent
            // otherwise.
            if (msg != null) {
                    withContext(Dispatchers.Main){
                        StockUtils.logMessage(msg)
                    }
                }

            }
        }
    return result
}
