/*
 * Fetches stock details on the IO dispatcher, acts on the response code, then returns the
 * response. A thrown exception becomes an error result from HttpErrorHandler, so failures go
 * through the same code switch. Branches that touch the UI switch to the main dispatcher.
 * Counter-login screens open only when showCounterLoginError is true, while 401 opens the login
 * screen regardless of it.
 */
package activity

import app.AppConstants
import android.content.Context


import bean.StockDetailsBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

/**
 *
 * 请求接口
 *
 * @param showCounterLoginError 是否显示在其他设备登录，或登录超时的对话框
 * */
suspend fun WarrantsCenterActivity.fetchStockDetails(context: Context, showCounterLoginError:Boolean, params: HashMap<String, Any>)= withContext(Dispatchers.IO) {
    // The API client is built from the activity receiver, while error results and launched screens
    // use the context argument.
    val detailsRes = try {
        ApiClients.getDefaultApi(this@fetchStockDetails).getStockDetails(params)
    } catch (e: Throwable) {
        val result = HttpErrorHandler.ErrorResultFactory.create<StockDetailsBean>(context, e)
        LogUtils.logError("ApiCaller", e.message )
        result
    }
    when {
        // Code 1 needs no handling, so the response is simply returned.
        detailsRes.code == 1 -> {
        }
        detailsRes.code == 6-> {
            LogUtils.logWarning("---->数据拉取失败")
        }
        detailsRes.code == 500 -> {
            //服务器异常
            withContext(Dispatchers.Main) { serverErrorToast() }
        }
        detailsRes.code == 504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        // Codes 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0
        // respectively, each gated by showCounterLoginError.
        detailsRes.code == 1100201 -> {
            if(showCounterLoginError){
                withContext(Dispatchers.Main) {
                    openLoginCounterType2(context,detailsRes)
                }
            }
        }
        detailsRes.code == 1110301->{
            if(showCounterLoginError) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType1(context, detailsRes)
                }
            }
        }
        detailsRes.code == 400 -> {
            //参数错误
            withContext(Dispatchers.Main) { paramErrorToast() }
        }
        detailsRes.code == 401 -> {
            withContext(Dispatchers.Main) { openLogin(context,detailsRes) }
        }
        detailsRes.code == 402 -> {
            if(showCounterLoginError) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType0(context, detailsRes)
                }
            }
        }
        detailsRes.code == 4000 -> {
            // A missing networkStatus defaults to 1, so resultMessageToast runs unless another
            // value has been stored.
            val networkStatus = Hawk.get("networkStatus", 1)
            when (networkStatus) {
                1 -> {
                    withContext(Dispatchers.Main) {
                        resultMessageToast(detailsRes)
                    }
                }
           }
        }
        // 网络不可达或者超时
        detailsRes.code == 4001 -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        // IO异常
        detailsRes.code == 4002 -> {
            LogUtils.logWarning("IO异常")
        }
        else -> {
            // Codes outside the whitelist show their msg when it is non-null, and whitelisted
            // codes are posted as an HttpErrorCodeEvent instead.
            if(!AppConstants.ErrorCodeWhitelist.whitelist().contains(detailsRes.code)){
                detailsRes.msg?.let { withContext(Dispatchers.Main){ MessageToastCoroutine(it) } }
            }else {
                EventBus.getDefault().post(HttpErrorCodeEvent(detailsRes.code))
            }
        }
    }
    // The result is returned whichever branch ran, so callers still receive it after its side
    // effects.
    return@withContext detailsRes
}
