/*
 * Sends a new sort order for a list of strings to the server and reacts to the reply. The request
 * runs on the IO dispatcher, and any exception thrown there becomes an error result from
 * HttpErrorHandler, so the later steps always work with a result object. The result code then
 * selects one reaction: open a login screen, show a message, post an event or only log. Finally,
 * code 1 leads to SortSuccessToast and every other code leads to SortFailureToast.
 */
package activity

import app.AppConstants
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
 * Submits the new sort order of the optional list and reports the outcome.
 * Error codes are handled on the IO dispatcher; UI work switches to the main dispatcher.
 */
suspend fun OptionalEditActivity.submitSort(sort: List<String>) {
    // 构造请求参数
    val params: JSONObject = JSONObject()
    // The list is stored as is under "putSort", so an empty list is still sent as an empty order.
    params.put("putSort", sort)
    // 在 IO 线程执行网络请求
    val result = withContext(Dispatchers.IO) {
        try {
            val api = ApiClients.getDefaultApi(this@submitSort)
            api.updateOptionalSort(params)
        } catch (t: Throwable) {
            // The caught exception is turned into a result with its own code, so failures reach
            // the same code dispatch below as server replies do.
            val errorResult = HttpErrorHandler.fromThrowable(this@submitSort, t)
            LogUtils.logError("ApiCaller", t.message)
            errorResult
        }
    }
    // 根据返回码处理不同情况
    withContext(Dispatchers.IO) {
        when (result.code) {
            // Nothing is done here; success is reported by the final code check after this block.
            1 -> {

            }
            401 -> {
                withContext(Dispatchers.Main) {
                    // The login flow is started on the main dispatcher and is given the current
                    // coroutine scope.
                    OpenLoginCoroutine(this@submitSort, result)(this)
                }
            }

            1110301 -> {

                if (this@submitSort != null) {
                    withContext(Dispatchers.Main) {
                        val intent: Intent = Intent(this@submitSort, LoginCounterActivity::class.java)
                        val bundle: Bundle = Bundle()
                        // Codes 1110301, 1100201 and 402 all open LoginCounterActivity with the
                        // code, and differ only in the "type" extra they pass: 1, 2 or 0.
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }

            1100201 -> {

                if (this@submitSort != null) {
                    withContext(Dispatchers.Main) {
                        val intent: Intent = Intent(this@submitSort, LoginCounterActivity::class.java)
                        val bundle: Bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }

            402 -> {

                if (this@submitSort != null) {
                    withContext(Dispatchers.Main) {
                        val intent: Intent = Intent(this@submitSort, LoginCounterActivity::class.java)
                        val bundle: Bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {

                // A parse failure is only logged, with no message for the user.
                LogUtils.logWarn("---->数据拉取失败")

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

            HttpErrorHandler.CODE_UNKNOWN -> {
                // With no stored value Hawk returns the default 1, so the message is shown unless
                // a different network status was saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                // Timeouts, IO errors and 504 are only logged.
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarn("IO异常")
            }

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }

            else -> {
                // Whitelisted codes are posted on the EventBus for subscribers to handle instead
                // of being shown here. Any other code shows its message only when the message is
                // not null.
                if (AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    if (result.msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                }
            }

        }
    }

    // This runs after every branch. For example, a 401 reply opens the login flow and then also
    // calls SortFailureToast.
    if (result.code == 1){
        withContext(Dispatchers.Main) {
            SortSuccessToast(this@submitSort)
        }
    } else {
        withContext(Dispatchers.Main) {
            SortFailureToast(this@submitSort)
        }
    }
}
