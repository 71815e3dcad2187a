/*
 * Sends the SMS request through ApiClients and maps its outcome to an HttpResult, then reacts by
 * result code. A thrown error becomes a result through HttpErrorHandler.ErrorResultFactory, so the
 * failed and successful calls both go through the same code dispatch. Depending on the code, it
 * logs, shows a message on the main thread, opens a login screen, or posts an HttpErrorCodeEvent
 * on EventBus. Every branch returns the result it received, so callers still see the code.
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
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

/**
 * activity is handed to ApiClients.getVerboseApi to build the client; a null context means no
 * screen is started, and showDialog only gates the LoginCounterActivity branches.
 */
class SmsSendResultHandler(
    private val context: Context?,
    private val showDialog: Boolean,
    private val activity: SMSCodeActivity,
    private val params: JSONObject,
) {
    /**
     * Must run inside a coroutine; every UI step is moved to Dispatchers.Main with withContext
     * while the request itself runs on the caller's dispatcher.
     */
    suspend fun invoke(): HttpResult<Any> {
        val result: HttpResult<Any> = try {
            ApiClients.getVerboseApi(activity, false)
                .sendMobileSms(params)
        } catch (t: Throwable) {
            // apply logs the exception message and keeps the created error result as the value of
            // the try expression.
            HttpErrorHandler.ErrorResultFactory.create(context, t).apply {
                LogUtils.logError("ApiCaller", t.message)
            }
        }
        // 处理结果
        return when {
            result.code == 1 -> result
            result.code == 6 -> {
                LogUtils.logWarn("---->数据拉取失败")
                result
            }
            result.code == 4000 -> {
                // Falls back to 1 when nothing is stored under networkStatus, so the message is
                // shown unless another value was saved.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
                result
            }
            result.code == 4001 -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
                result
            }
            //IO异常
            result.code == 4002 -> {
                LogUtils.logWarn("IO异常")
                result
            }
            else -> {
                // Codes 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0
                // respectively, and only when showDialog is true.
                if (result.code == 1100201) {
                    if (showDialog)
                        withContext(Dispatchers.Main) {
                            // When context is null, the let block is skipped and no screen opens.
                            context?.let {
                                val intent = Intent(it, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 2)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                } else if (result.code == 401) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                } else if (result.code == 1110301) {
                    if (showDialog)
                        withContext(Dispatchers.Main) {
                            context?.let {
                                val intent = Intent(it, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 1)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                } else if (result.code == 402) {
                    if (showDialog)
                        withContext(Dispatchers.Main) {
                            context?.let {
                                val intent = Intent(it, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 0)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                } else if (result.code == 400) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                } else if (result.code == 500) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                } else if (result.code == 504) {
                    // Only logged; no message is shown for this code.
                    LogUtils.logInfo("断网中，没有网络缓存")
                } else if (result.code !in AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes()) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    // 列表中包含的错误码，通过 EventBus 发送事件
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
                // The result leaves unchanged; the branches above only add side effects.
                result
            }
        }
    }
}
