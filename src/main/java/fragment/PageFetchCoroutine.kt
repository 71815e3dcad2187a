/*
 * Loads one page of simulated asset records through the default API client and turns every failure
 * into a result instead of an exception. Any code other than 1 then gets a side effect: a log
 * line, a message on the main thread, a login-related screen, or an EventBus event. The result is
 * always returned unchanged. The showNavigation flag decides whether codes 402, 1100201 and
 * 1110301 open screens.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.SimulateAssetBean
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
 * context may be null; the API client is instead built from fragment.mContext, and paramMap is
 * passed as-is to getSimulateAssetList.
 */
class PageFetchCoroutine(
    private val context: Context?,
    private val showNavigation: Boolean,
    private val fragment: SimulateAccountFragment,
    private val paramMap: JSONObject,
) {
    /**
     * Callers always get an HttpResult and never see a thrown error, so they must check code
     * themselves.
     */
    suspend fun run(): HttpResult<PageListBean<SimulateAssetBean>> {
        val result = try {
            ApiClients.getDefaultApi(
                fragment.mContext
            ).getSimulateAssetList(paramMap)
        } catch (e: Throwable) {
            // HttpErrorHandler.createResult turns the caught error into an HttpResult whose code
            // is then routed by the when block below.
            val errorResult = HttpErrorHandler.createResult(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }
        // Code 1 counts as success and skips all handling; for example, code 500 shows "server
        // error" and the same result is still returned.
        if (result.code != 1) {
            when (result.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarn("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                }

                504 -> {
                    LogUtils.logInfo("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                }


                500 -> {
                    // Each user-facing StockUtils.logMessage call is wrapped in
                    // withContext(Dispatchers.Main), so it runs on the main thread whatever
                    // dispatcher run was called on.
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                }

                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logInfo("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                }

                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logWarn("IO\u5f02\u5e38")
                }


                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The default of 1 means the message is also shown when no networkStatus value
                    // was ever stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        // Unlike 402 and the numeric codes below, 401 always starts
                        // LoginNavigator, even when showNavigation is false.
                        LoginNavigator(context, result)()
                    }
                }


                402 -> {
                    if (showNavigation) {
                        withContext(Dispatchers.Main) {
                            LoginCounterNavigator(context, result)()
                        }
                    }
                }

                // This branch and the 1110301 branch build the same LoginCounterActivity intent
                // and differ only in the "type" extra, 2 here and 1 there; a null context opens
                // nothing.
                1100201 -> {
                    if (showNavigation) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 2)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }
                }

                1110301 -> {
                    if (showNavigation) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 1)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }
                }


                else -> {
                    // Listed codes are broadcast as events instead of shown to the user
                    if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes().contains(result.code)) {
                        // A code outside the whitelist with a null msg produces no message at all.
                        val msg: String? = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(msg)
                            }
                        }
                    } else {
                        // Unlike the messages, this event is posted on the current dispatcher, not
                        // on Main.
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
        }
        return result
    }
}
