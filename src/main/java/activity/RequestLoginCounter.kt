/*
 * Sends the login parameters through the verbose API's sendMobileSms call and turns any thrown
 * error into an error result with HttpErrorHandler. A result with code 1 is returned at once. Any
 * other code is logged, shown as a message on the main thread, posted as an event, or sent to a
 * login screen, and the same result is still returned. Screens open only when mContext is
 * non-null, and the 402, 1110301 and 1100201 routes also need userCallBack to be true.
 */
package activity

import app.AppConstants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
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
 * The activity is used only to build the API client. mContext is used for exception handling and
 * for starting activities, so a null mContext still lets the request and logging run.
 */
suspend fun requestLoginCounter(mContext:Context?,userCallBack:Boolean,activity: LoginCounterActivity,  initializeLoginParams: JSONObject):HttpResult<Any> {
    val result:HttpResult<Any> = try {
        ApiClients.getVerboseApi(activity, false).sendMobileSms(initializeLoginParams)
    } catch (e: Throwable) {
        // Turn the failure into an error result before logging it
        val errorResult = HttpErrorHandler.handleException(mContext, e)
        LogUtils.error("ApiCaller", e.message)
        errorResult
    }
    // Code 1 is treated as success, and no logging or navigation happens for it.
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR->LogUtils.warn("---->数据拉取失败")
        504->{
            LogUtils.debug("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_TIMEOUT->LogUtils.debug("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO->LogUtils.warn("IO异常")


        // startActivity runs on the main thread. The result code goes into the "code" extra so
        // LoginActivity can read why it opened.
        401-> withContext(Dispatchers.Main) {
            if(mContext!=null){
                val intent = Intent(mContext, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)  //往Bundle中存放数据
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }
        // The codes 402, 1110301 and 1100201 open LoginCounterActivity with type 0, 1 and 2, so
        // 1110301 arrives there as type 1.
        402->if(userCallBack){
            withContext(Dispatchers.Main) {
                if(mContext!=null){
                    val intent = Intent(mContext, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)  //往Bundle中存放数据
                    bundle.putInt("type", 0)  //往Bundle中存放数据

                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        }
        1110301->if(userCallBack){
            withContext(Dispatchers.Main) {
                if(mContext!=null){
                    val intent = Intent(mContext, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)  //往Bundle中存放数据
                    bundle.putInt("type", 1)  //往Bundle中存放数据

                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }

        }
        1100201->if(userCallBack){
            withContext(Dispatchers.Main) {
                if(mContext!=null){
                    val intent = Intent(mContext, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)  //往Bundle中存放数据
                    bundle.putInt("type", 2)  //往Bundle中存放数据

                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        }
        500->withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }
        400->withContext(Dispatchers.Main) {
            StockUtils.logMessage("param error")

        }

        // Unknown errors are shown only when Hawk's "networkStatus" equals 1. That key defaults to
        // 1 when it was never stored.
        HttpErrorHandler.CODE_UNKNOWN->if (Hawk.get("networkStatus",1) == 1){
            withContext(Dispatchers.Main) {
                StockUtils.logMessage(result.msg)
            }
        }
        else -> {
            // Whitelisted codes are posted as an HttpErrorCodeEvent instead of being shown. Other
            // codes show their msg only when it is non-null.
            if (AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)){
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }else{
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            }
        }
    }
    return result
}
