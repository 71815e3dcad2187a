/*
 * Fetches security quote info from server 0, reacts to the returned code, and hands the same
 * result back to the caller. Thrown errors are turned into a result by HttpErrorHandler, so one
 * `when` covers both network and server codes. Steps that touch the UI switch to Dispatchers.Main
 * first. The login redirects for 1100201, 1110301 and 402 run only when isCheck is true.
 */
package activity

import android.content.Context

import app.AppConstants.ErrorCodes

import bean.HttpResult
import bean.QuoteBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

suspend fun FirmBargainTRSActivity.requestQuoteCoroutine(context: Context?,isCheck: Boolean,activity:FirmBargainTRSActivity,mapParams:HashMap<String, Any>):HttpResult<QuoteBean?> {
    // A throwable from the request is converted into a result and logged under "ApiCaller", so the
    // code below inspects a result instead of catching an exception.
    val requestQuoteResult = try {
        ApiClients.getApiForServer(activity, 0).getSecurityInfo(mapParams as Map<String, Any>)
    } catch (e: Throwable) {
        HttpErrorHandler.handleException(context, e).also {
            LogUtils.logWithTag(
                "ApiCaller",  // 记录异常日志
                e.message
            )
        }
    }

    // Success, parse-error, 500, 504, 1100201 and 1110301 return at once. Every other branch falls
    // through to the shared return at the end.
    when (requestQuoteResult.code) {

        //sucess code
        1 -> {
            return requestQuoteResult
        }

        //error code
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
            return  requestQuoteResult
        }
        500 -> {
            withContext(Dispatchers.Main){
                StockUtils.logMessage("server error")
            }
            return  requestQuoteResult
        }
        504 -> {
            LogUtils.logWarn("断网中，没有网络缓存")
            return   requestQuoteResult
        }
        1100201 -> {

            // With isCheck false, 1100201 is returned unchanged and no redirect happens.
            if(isCheck){
                withContext(Dispatchers.Main){
                    OpenLoginCounterTypeTwoCoroutine(context,requestQuoteResult)
                }
            }
            return  requestQuoteResult

        }
        1110301 -> {
            if(isCheck){
                withContext(Dispatchers.Main){
                    OpenLoginCounterTypeOneCoroutine(context,requestQuoteResult)
                }
            }
            return  requestQuoteResult
        }

        // 400 and 401 act whatever isCheck is, while 402 redirects only when isCheck is set.
        400 -> {
            withContext(Dispatchers.Main){
                paramErrorNotifier()
            }
        }

        401 -> {//未登录
            withContext(Dispatchers.Main){
                openLoginActivityCoroutine(context,requestQuoteResult)
            }


        }
        402 -> {
            if(isCheck){
                withContext(Dispatchers.Main){
                    OpenLoginCounterTypeZeroCoroutine(context,requestQuoteResult)
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // A missing networkStatus entry defaults to 1, so the message is shown unless a
            // different status has been stored.
            val netStatus = Hawk.get<Int>("networkStatus", 1);
            if (netStatus!=null && netStatus == 1) {
                withContext(Dispatchers.Main){
                    StockUtils.logMessage(requestQuoteResult.msg)
                }

            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> { //网络连接超时或者网络连接不可达
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> { //IO异常
            LogUtils.logError("IO异常")
        }
        else -> {
            // For a code outside the whitelist, the server message is shown only when msg is
            // non-null. A whitelisted code shows nothing here and is posted as HttpErrorCodeEvent
            // for subscribers.
            if (!ErrorCodes.ErrorCodeWhitelist.codes().contains(requestQuoteResult.code)) {
                requestQuoteResult.msg?.let {
                    withContext(Dispatchers.Main){
                        StockUtils.logMessage(it)
                    }
                }
            } else {
                //白名单中的错误码交给事件总线处理
                EventBus.getDefault().post(
                    HttpErrorCodeEvent(
                        requestQuoteResult.code
                    )
                )
            }
        }
    }
    // The result is returned to the caller unchanged, whatever side effects ran above.
    return requestQuoteResult

}
