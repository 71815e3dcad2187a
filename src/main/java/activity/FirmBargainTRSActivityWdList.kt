/*
 * As an extension of FirmBargainTRSActivity, fetches data through the site API client's
 * getBrokerCode call and turns any thrown error into an HttpResult. It then reacts to the result's
 * code by logging, showing a message on the main thread, redirecting to login, opening
 * LoginCounterActivity or posting an event. Every branch returns the same HttpResult, so the
 * caller must still check its code.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.WDListBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

suspend fun FirmBargainTRSActivity.requestWdList(
    mContext: Context?,
    param: HashMap<String, Any>,
    notifyError: Boolean
): HttpResult<WDListBean> {
    // Catching Throwable sends network and parse failures through the same code switch as server
    // replies, as the factory's error result.
    val resultValue = try {
        ApiClients.getApiForSite(this, false, 0).getBrokerCode(param)
    } catch (e: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.fromException(mContext, e)
        LogUtils.error("ApiCaller", e.message)
        errorResult
    }

    when (resultValue.code) {
        // Code 1 needs no reaction here.
        1 -> {}
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.warn("---->数据拉取失败")
        }
        500 -> {
            // Calls that touch the UI switch to the main dispatcher, because this suspend function
            // does not fix which dispatcher its caller runs on.
            withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
        }
        400 -> {
            withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        }
        504 -> {
            LogUtils.info("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message is shown only when the stored networkStatus is 1, or when it is missing,
            // since 1 is the default.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(resultValue.msg) }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.info("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.warn("IO异常")
        }
        401 -> {
            // Unlike the three cases below, this redirect runs whatever notifyError is.
            withContext(Dispatchers.Main) { LoginRedirect(mContext, resultValue)() }
        }
        402 -> {
            // notifyError gates the screen, and with a null context nothing starts. The type extra
            // is 0 here, 1 for 1110301 and 2 for 1100201, so the opened screen can tell the cases
            // apart.
            if (notifyError) {
                withContext(Dispatchers.Main) {
                    mContext?.let { it ->
                        it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", resultValue.code)
                                putInt("type", 0)
                            })
                        })
                    }
                }
            }
            return resultValue
        }
        1110301 -> {
            if (notifyError) {
                withContext(Dispatchers.Main) {
                    mContext?.let { it ->
                        it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", resultValue.code)
                                putInt("type", 1)
                            })
                        })
                    }
                }
            }
        }
        1100201 -> {
            if (notifyError) {
                withContext(Dispatchers.Main) {
                    mContext?.let { it ->
                        it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", resultValue.code)
                                putInt("type", 2)
                            })
                        })
                    }
                }
            }
        }
        else -> {
            // Whitelisted codes are posted on EventBus for subscribers instead of being shown. Any
            // other code shows msg only when msg is non-null.
            if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(resultValue.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(resultValue.code))
            } else {
                val message = resultValue.msg
                if (message != null) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(message) }
                }
            }
        }
    }
    return resultValue
}
