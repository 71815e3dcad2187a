/*
 * Fetches the IPO list through the default API client and always returns an HttpResult, because a
 * thrown error is turned into one by HttpErrorHandler. A code of 1 returns at once. Every other
 * code goes through one when-block that logs, calls logMessage, opens a login screen or posts an
 * EventBus event. Calls to logMessage and activity starts run inside
 * withContext(Dispatchers.Main), while plain LogUtils calls stay on the caller's dispatcher. The
 * same response is returned after handling, so callers still check its code themselves.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import app.AppConstants

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.logMessage

suspend fun MainActivity.ApiCallCoroutine(context: Context?, stockLoading: Boolean, activity: MainActivity, paramMap: JSONObject) : HttpResult<PageListBean<IPOBean>> {

    // Both branches yield an HttpResult, so the code checks below run whether the request returned
    // or threw.
    val response = try {
        ApiClients.getDefaultApi(activity)
            .getIpoList(paramMap)
    } catch (e: Throwable) {
        HttpErrorHandler.fromException(context, e)
            .also { LogUtils.logError("ApiCaller", e.message) }
    }

    // 成功直接返回
    if (response.code == 1) return response

    // 错误统一处理
    when (response.code) {
        500 -> withContext(Dispatchers.Main) { "server error".logMessage() }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        400 -> {
            withContext(Dispatchers.Main) { "param error".logMessage() }
        }
        401 -> {
            withContext(Dispatchers.Main) {  LoginActivityLauncher(context,response) }
        }
        402 -> {
            // The counter login screen opens only when stockLoading is true; otherwise this code
            // reaches the final return with no side effect.
            if (stockLoading)
            withContext(Dispatchers.Main) {
                // A null context starts nothing, and the response is still returned.
                context?.run {
                    val intent = Intent(this, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", response.code)
                    // The type extra is 0 for 402, 2 for 1100201 and 1 for 1110301, while "code"
                    // carries the raw value.
                    bundle.putInt("type", 0)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
        1100201 -> {

            if (stockLoading)
            withContext(Dispatchers.Main) {
                context?.run {
                    val intent = Intent(this, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", response.code)
                    bundle.putInt("type", 2)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        1110301 -> {

            if (stockLoading)
            withContext(Dispatchers.Main) {
                context?.run {
                    val intent = Intent(this, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", response.code)
                    bundle.putInt("type", 1)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
        }

        HttpErrorHandler.CODE_TIMEOUT -> { //网络连接超时或者网络连接不可达
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk yields 1 when no networkStatus is stored, so the message is shown unless
            // another status was saved.
            val netState = Hawk.get("networkStatus", 1)
            if (netState == 1) {
                withContext(Dispatchers.Main) { response.msg.logMessage() }
            }
        }
        HttpErrorHandler.CODE_IO -> { //IO异常
            LogUtils.logWarning("IO异常")
        }


        else ->  {
            // Codes in the HOLDER list are broadcast as HttpErrorCodeEvent for subscribers instead
            // of showing msg here; other unmatched codes show msg only when it is non-null.
            if (AppConstants.ErrorCodes.HOLDER.codes().contains(response.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
            } else {
                if (response.msg != null) {
                    withContext(Dispatchers.Main) { response.msg.logMessage() }
                }
            }
        }

    }



    // Failed responses are returned after handling, just like successful ones.
    return response
}
