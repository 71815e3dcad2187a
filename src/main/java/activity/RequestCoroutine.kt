/*
 * Fetches broker-code data for the activity and handles the outcome by result code. Both a network
 * reply and a thrown exception yield an HttpResult. Code 1 returns at once. Login-related codes
 * open login screens on the main thread, some only when jumpToLogin is set. Other codes are
 * logged, shown as a message or posted as an EventBus event. The same result is returned on every
 * path.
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

suspend fun FirmBargainTRSActivity.requestCoroutine(context: Context, jumpToLogin: Boolean, map: HashMap<String, Any>)
        : HttpResult<WDListBean> {
    // Any throwable from the call becomes an error result built by HttpErrorHandler, so the code
    // handling below also covers failures, and the exception itself is not rethrown.
    val resultResponse: HttpResult<WDListBean> = try {
        run {
            ApiClients.getApiForSite(this, true, 0).getBrokerCode(map)
        }
    } catch (e: Throwable) {
        run {
            val errorResultResponse = HttpErrorHandler.ErrorResultFactory.fromException(context, e)
            LogUtils.error("ApiCaller", e.message)
            errorResultResponse
        }
    }
    // Code 1 counts as success and skips all handling below.
    if (resultResponse.code == 1) {
        return resultResponse
    }

    when (resultResponse.code) {
        1110301 -> {
            // When jumpToLogin is false, codes 1110301, 402 and 1100201 return without navigating;
            // 401 opens login regardless of the flag.
            if (!jumpToLogin) return resultResponse
            // Screen launches switch to Dispatchers.Main so that UI work runs on the main thread,
            // whatever dispatcher the caller is on.
            withContext(Dispatchers.Main) {
                OpenLoginCounterTypeOneAction(context, resultResponse).invoke()
            }

        }
        401 -> {
            withContext(Dispatchers.Main) {
                openLoginAction(context, resultResponse)
            }

        }
        402 -> {
            if (!jumpToLogin) return resultResponse
            withContext(Dispatchers.Main) {
                OpenLoginCounterAction(context, resultResponse).invoke()
            }

        }
        1100201 -> {  //jump login counter page
            if (!jumpToLogin) return resultResponse
            withContext(Dispatchers.Main) {

                run {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", resultResponse.code)
                        // LoginCounterActivity gets type 2 alongside the code, while LoginRedirect
                        // passes only the code.
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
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
        // 504, timeout, IO and parse errors are only logged, with no message shown to the user.
        504 -> {
            LogUtils.info("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.info("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.warn("IO异常")
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.warn("---->数据拉取失败")
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            val msg = resultResponse.msg
            // The message is shown only when the stored networkStatus is 1, which is also the
            // default when nothing is stored; for example, a stored 0 suppresses it.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(msg)

                }
            }
        }
        else -> {
            // Codes in the HOLDER set are broadcast as HttpErrorCodeEvent for subscribers; any
            // other code shows its msg when one is present.
            if (AppConstants.ErrorCodes.HOLDER.codes().contains(resultResponse.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(resultResponse.code))
            } else {
                val msg = resultResponse.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(msg)

                    }
                }
            }
        }
    }
    return resultResponse
}
