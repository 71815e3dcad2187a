/*
 * Requests security info from the API returned by ApiClients.getApiForServer with index 0, and
 * reacts to any non-success code. Exceptions from the request are turned into an error HttpResult,
 * so both network failures and server errors go through the same branch on code. Depending on the
 * code, the handler logs, shows a message on the main thread, opens a login screen or posts an
 * EventBus event. The result is returned in every case, including failures.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.QuoteBean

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

class QuoteFetchHandler(
    private val context: Context?,
    private val redirectOnLogin: Boolean,
    private val activity: FirmBargainActivity,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(scope: CoroutineScope): HttpResult<QuoteBean> {
        // Exceptions from the request are caught and converted by the error factory, so the code
        // below always has a result code to branch on.
        val baseResult: HttpResult<QuoteBean> = try {
            ApiClients.getApiForServer(activity, 0).getSecurityInfo(params)
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.convert(context, e).apply {
                LogUtils.logError("ApiCaller", e.message)
            }
        }

        // Code 1 is success and returns before any error handling runs.
        if (baseResult.code == 1) {
            return baseResult
        }

        when (baseResult.code) {
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            // A 401 always opens OpenLoginActivity on the main thread with the context and result,
            // whether or not redirectOnLogin is set.
            401 -> withContext(Dispatchers.Main) {
                OpenLoginActivity(
                    context,
                    baseResult
                )()
            }

            // Codes 402, 1110301 and 1100201 open LoginCounterActivity with the code and a type of
            // 0, 1 or 2 respectively. Nothing happens when redirectOnLogin is false or the context
            // is null.
            402 -> {
                if (redirectOnLogin) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            intent.putExtras(
                                Bundle().apply {
                                    putInt("code", baseResult.code)
                                    putInt("type", 0)
                                })
                            it.startActivity(intent)
                        }
                    }
                }
            }

            1110301 -> {
                if (redirectOnLogin) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            intent.putExtras(
                                Bundle().apply {
                                    putInt("code", baseResult.code)
                                    putInt("type", 1)
                                })
                            it.startActivity(intent)
                        }
                    }
                }
            }

            1100201 -> {
                if (redirectOnLogin) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            intent.putExtras(
                                Bundle().apply {
                                    putInt("code", baseResult.code)
                                    putInt("type", 2)
                                })
                            it.startActivity(intent)
                        }
                    }
                }
            }

            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }

            // Timeout, IO, 504 and parse errors are only written to the log, with no message shown
            // to the user.
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")

            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // the message is shown only while the stored networkStatus is 1
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(baseResult.msg) }
                }
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            else -> {
                // Codes outside the HOLDER list show the server's msg when it is non-null. Codes
                // inside it show nothing here and are posted as an HttpErrorCodeEvent for
                // subscribers to handle.
                if (!AppConstants.ErrorCodes.HOLDER.codes()
                        .contains(baseResult.code)
                ) {
                    baseResult.msg?.let {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(baseResult.code))
                }
            }
        }
        // Failed results are returned as well, so callers must check code before using the data.
        return baseResult
    }
}
