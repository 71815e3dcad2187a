/*
 * Sends a sortOptionals request for OptionalEditActivity and reacts to the result's code before
 * returning that result. A thrown error is converted into a result by HttpErrorHandler, so failed
 * calls reach the same code-based dispatch as successful ones. Branches that show a message or
 * start an activity switch to Dispatchers.Main, while the others only log.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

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
 * Returns the same result object it dispatched on, because apply yields its receiver. When context
 * is null, no activity is started.
 */
suspend fun OptionalEditActivity.callApi(
    context: Context?, // 参数1：上下文对象
    isLoadingVisible: Boolean, // 参数2：是否打开登录柜台页面
    paraRark: JSONObject // 请求体
) = try {
    ApiClients.getDefaultApi(this).sortOptionals(paraRark)
} catch (e: Throwable) {
    // 出现异常的时候，转换为错误结果并记录日志
    val errorResult = HttpErrorHandler.handleException(context, e)
    LogUtils.logWithTag("ApiCaller", e.message)
    errorResult
}.apply {
    // when takes the first matching branch, so a whitelisted code that also equals one of the
    // explicit codes above never posts the event.
    when (this.code) {
        1 -> {
            // 此时是请求成功的   什么都不干
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            //数据拉取失败
            LogUtils.logWarning("---->数据拉取失败")
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // 仅在网络状态标记为 1 时提示
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main){
                    StockUtils.logMessage(this@apply.msg)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarning("IO异常")
        }
        500 -> {
            withContext(Dispatchers.Main){
                StockUtils.logMessage("server error")
            }
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        400 -> {
            withContext(Dispatchers.Main){
                StockUtils.logMessage("param error")
            }
        }
        // Both the message and the SplashActivity start sit inside the let, so without a context
        // neither happens.
        401 -> {
            withContext(Dispatchers.Main){
                context?.let {
                    StockUtils.logMessage(this@apply.msg)
                    val intent = Intent(context, SplashActivity::class.java)
                    context.startActivity(intent)
                }
            }
        }
        402 -> {
            //打开登录柜台页面
            if (isLoadingVisible) {
                withContext(Dispatchers.Main){
                    context?.let {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", this@apply.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }
        1110301 -> {
            if (isLoadingVisible) {
                withContext(Dispatchers.Main){
                    //打开登录柜台页面
                    context?.let {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", this@apply.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }
        1100201 -> {
            //打开登录柜台页面
            if (isLoadingVisible) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", this@apply.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }
        in AppConstants.ErrorCodes.HOLDER.whitelist -> {
            //发送事件
            EventBus.getDefault().post(HttpErrorCodeEvent(code))
        }
        //其他错误码，统一显示msg中的提示文
        else -> {
            // For codes not listed above, a null msg shows nothing.
            msg?.let {
                withContext(Dispatchers.Main){
                    StockUtils.logMessage(it)
                }
            }
        }
    }
}
