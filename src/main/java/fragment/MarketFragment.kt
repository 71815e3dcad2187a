package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.PlateNameBean
import bean.StockBaseBean
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils

class MarketFragment {
    /**
     * Each redirect does nothing when context is null. The classes differ only in the "type" extra
     * (0, 1 or 2).
     */
    class LoginCounterType0Redirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    class LoginCounterType1Redirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    class LoginCounterType2Redirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    class LoginActivityRedirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) return
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    class PlateNameListUpdater (val fragment: MarketFragment, val result: HttpResult<PageListBean<PlateNameBean>>) {
        fun update() {
            // A null data yields a null list, which is passed on unchanged.
            val list = result.data?.list
            getPlateAdapterOf(fragment).setList(list)
        }
    }





    class StockInstrumentLoader (val bean: StockBaseBean, val fragment: MarketFragment, val position: Int) {
        suspend fun load() {
            // The time line is requested for this stock key with a daily period.
            val stockKey = StockKeyBuilder.instance.greyStockKey(bean)
            val paramMap = JSONObject()
            paramMap["instrument"] = stockKey
            paramMap["period"] = "day"
            val context: Context? = getContextOf(fragment)
            // Any exception from the request is turned into an error HttpResult here, so this
            // block always yields a result and never throws out of load().
            val httpResult = withContext(Dispatchers.IO) {
                val dataResult: HttpResult<TimeLineListBean> =
                    try {
                        val miniTimeLine = ApiClients.getApiForSite(context, false, 0).getMiniTimeLine(paramMap)
                        miniTimeLine;
                    } catch (e: Throwable) {
                        val errorResult: HttpResult<TimeLineListBean> = HttpErrorHandler.createErrorResult(context, e)
                        LogUtils.logWithTag("ApiCaller", e.message)
                        errorResult
                    }
                val msg: String? = dataResult.msg
                val code = dataResult.code
                // Code 1 is success. It skips all error handling below and is the same code
                // checked after the block.
                if (code == 1) {
                    return@withContext dataResult
                }
                when (code) {
                    500 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("data error")
                        }
                    }
                    504 -> LogUtils.logWarning("断网中，没有网络缓存")
                    6 ->  LogUtils.logError("---->数据拉取失败")
                    4001 -> {
                       LogUtils.logWarning("网络连接超时或者网络连接不可达")
                    }
                    // 401 opens LoginActivity with the failing code, the same as
                    // LoginActivityRedirect.
                    401 -> withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", dataResult.code)
                        intent.putExtras(bundle)
                        context?.startActivity(intent)
                    }
                    // 1110301 maps to type 1, the same extras as LoginCounterType1Redirect.
                    1110301 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", dataResult.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context?.startActivity(intent)
                        }
                    }
                    // 1100201 maps to type 2, the same extras as LoginCounterType2Redirect.
                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", dataResult.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context?.startActivity(intent)
                        }
                    }
                    // 402 maps to type 0, the same extras as LoginCounterType0Redirect.
                    402 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", dataResult.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context?.startActivity(intent)
                        }
                    }
                    400 -> withContext(Dispatchers.Main) {
                        ParamErrorToast().show()
                    }
                    4002 -> {
                       LogUtils.logError("IO异常")
                    }
                    4000 -> {
                        // The toast shows only while the stored "networkStatus" is 1. If the value
                        // was never stored, it defaults to 1 and the toast shows.
                        val networkState = Hawk.get<Int>("networkStatus", 1)
                        if (networkState == 1) {
                            withContext(Dispatchers.Main) { StockUtils.toast(dataResult.msg) }
                        }
                    }
                    else -> {
                        // Codes not matched above land here. Listed codes go to the event bus with
                        // no toast; any other code toasts its message.
                        when (code) {
                            // codes handled app-wide are forwarded through the event bus
                            in AppConstants.ErrorCodes.HOLDER.codes -> {
                              EventBus.getDefault().post(HttpErrorCodeEvent(code))
                            }
                            else -> {
                                // A null message shows nothing, so an unlisted code with no
                                // message fails silently.
                                if (msg != null) withContext(Dispatchers.Main) { StockUtils.toast(msg) }
                            }
                        }
                    }
                }
                // Failed results are returned too, after their side effect has run, so the caller
                // can tell success from failure.
                dataResult
            }
            // Only a success result updates the time line. Every other code, including ones
            // already handled above, resets the scroll state instead.
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    TimeLineUpdateLambda(httpResult, bean, fragment, position).update()
                }
            } else {
                withContext(Dispatchers.Main) {
                    ResetHandlerLambda(fragment).reset()
                }
            }
        }
    }

    class ResetHandlerLambda (val fragment: MarketFragment) {
        fun reset() {
          // The handler counter goes back to 0 before the timer is stopped. cancel() stops
          // scheduled tasks, and purge() drops the cancelled ones from its queue.
          getHandlerTimesOf(fragment).set(0)
          getScrollTimer(fragment).cancel()
          getScrollTimer(fragment).purge()
          cancelScrollTimer(fragment)
        }
    }

    class ParamErrorToast {
        fun show() {
           StockUtils.logMessage("param error")
        }
    }
}
