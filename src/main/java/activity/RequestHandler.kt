/*
 * Sends a simulated order request and acts on the response code before handing the result back to
 * the caller. The constructor holds the context, the login flag, the activity used to build the
 * API client and the JSON parameters, and run() is the only entry point, so it must be called from
 * a coroutine. A thrown error is turned into an HttpResult, so failures also reach the code
 * dispatch. Depending on the code, run() logs, shows a message, opens a login screen or posts an
 * event, then returns the same result.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.ApiService
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

class RequestHandler(private val context: Context, private val login:Boolean, private val activity: SimulateFirmBargainActivity,private val param: JSONObject) {
    /**
     * Always returns an HttpResult; exceptions never escape from the request step.
     */
    suspend fun run():HttpResult<*>{

        var result: HttpResult<*>
        try {
            val apiService: ApiService = ApiClients.getDefaultApi(activity)
            result=apiService.createSimulateOrder(param)
        }catch (e: Throwable){
            // Converting the Throwable lets network failures such as timeouts or IO errors flow
            // into the same code handling below.
            result= HttpErrorHandler.ErrorResultFactory.fromThrowable(context,e)
            LogUtils.logError("ApiCaller",e.message)
        }
        // Code 1 returns at once with no side effects.
        if(result.code==1){
            return result
        }
        // Code 6 only logs a warning and skips every branch below.
        if(result.code==6){
            LogUtils.logWarning("---->数据拉取失败")
            return result
        }
        when(result.code) {
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns 1 when nothing is stored, so the message shows unless another
                // status value was saved.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    // UI work is moved to the main dispatcher because run() may be executing on a
                    // background thread.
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

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }

            // 401 opens the login screen whether or not login is set.
            401 -> {
                withContext(Dispatchers.Main) {
                    openLoginActivityCoroutine(context, result)
                }
            }

            // 402, 1100201 and 1110301 act only when login is true; otherwise they fall through to
            // the return.
            402 -> {
                if (login) {
                    withContext(Dispatchers.Main) {
                        openLoginCounterType0Coroutine(context, result)
                    }
                }
            }

            1100201 -> {
                if (login) {
                    withContext(Dispatchers.Main) { // 在主线程启动 Activity
                        if (context != null) {
                            // For code 1100201 the started activity receives extras code=1100201
                            // and type=2.
                            val intent = Intent(context, LoginCounterActivity::class.java).apply {
                                val bundle = Bundle().apply {
                                    putInt("code", result.code)
                                    putInt("type", 2)
                                }
                                putExtras(bundle)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
            }

            1110301 -> {
                if (login) {
                    withContext(Dispatchers.Main) {
                        openLoginCounterType1Coroutine(context, result)
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            else -> {
                // Codes outside the whitelist show the server message if it is non-null;
                // whitelisted codes post an HttpErrorCodeEvent instead and show nothing.
                val whitelist = AppConstants.ErrorCodeWhitelist.getCodes()
                if (!whitelist.contains(result.code)) {
                    //接口返回错误信息不为空 输出提示信息
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    // 白名单错误码，发送 HttpErrorCodeEvent
                    EventBus.getDefault()
                        .post(
                            HttpErrorCodeEvent(
                               result.code
                            )
                        )
                }
            }
        }
        return  result
    }
}
