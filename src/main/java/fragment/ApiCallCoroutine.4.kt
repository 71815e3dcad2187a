/*
 * Returns, without running it, a suspending block that calls getOtcAssetAccountInfo and reacts to
 * every result code other than 1 before handing the same result back. A thrown error never
 * escapes: HttpErrorHandler.handleException turns it into an HttpResult, so failures and server
 * codes go through one when. The reactions are logging, StockUtils.logMessage, opening a login
 * screen directly or through the fragment, or posting HttpErrorCodeEvent. Every UI step switches
 * to Dispatchers.Main, so the caller may run the block on a background dispatcher.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.AssetBaseBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * The service is built from fragment.mContext, while context is used only for error handling and
 * for launching screens, so a null context launches nothing.
 */
fun apiCallCoroutine(
    context: Context?,
    showDialog: Boolean,
    fragment: LoginAssetFragment,
    strData: JSONObject
): suspend CoroutineScope.() -> HttpResult<AssetBaseBean> = {
    val result: HttpResult<AssetBaseBean> = try {
        ApiClients.getService(fragment.mContext, false).getOtcAssetAccountInfo()
    } catch (e: Throwable) {
        val errorResult: HttpResult<AssetBaseBean> = HttpErrorHandler.handleException(context, e)
        LogUtils.log("ApiCaller", e.message)
        errorResult
    }
    if (result.code != 1) {
        // Only code 1 skips this block; whichever branch runs, the result is returned unchanged
        // afterwards.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            // This code and 1110301 both open LoginCounterActivity and differ only in the type
            // extra (2 versus 1), and only when showDialog is true; otherwise the code is ignored.
            1100201 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                        })
                    })
                }
            }
            1110301 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 1)
                        })
                    })
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            // Unlike 402, this branch ignores showDialog and always delegates to the fragment's
            // login launcher.
            401 -> {
                withContext(Dispatchers.Main) {
                    fragment.startLoginActivity(context, result)
                }
            }
            402 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) {
                        fragment.startLoginCounterActivity(context, result)
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The stored status defaults to 1 when absent, so the server message is shown
                // unless a different status was saved.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
            else -> {
                // Codes on the list are broadcast; any other code shows the server's message
                if (!AppConstants.ErrorCodes.codes.contains(result.code)) {
                    val msg = result.msg
                    // A code outside the list with a null msg produces no output at all.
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
    }
    result
}
