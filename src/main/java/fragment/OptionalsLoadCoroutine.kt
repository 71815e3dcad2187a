/*
 * Sends the sort order to the server through sortOptionals on the IO dispatcher, and turns any
 * thrown failure into an error result through HttpErrorHandler. A result code other than 1 is
 * handled by its value: a message or log, a login screen started on the main thread, or an
 * HttpErrorCodeEvent for whitelisted codes. Code 1 then runs ApplySortLambda on the main thread to
 * apply the sort locally, while any other code only dismisses the progress dialog. It must be
 * called from a coroutine.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.OptionalsBean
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
 * sortList is sent as the request's sort field and also handed to ApplySortLambda with text and
 * sortStartTime; a null optionals reaches it as an empty list.
 */
suspend fun OptionFragment.OptionalsLoadCoroutine(
    sortList: List<String>,
    option: OptionFragment,
    optionals: List<OptionalsBean>?,
    text: kotlin.String,
    sortStartTime: String?,
) {
    val param = JSONObject()
    param["sort"] = sortList
    // Read once here and reused both for building the error result and for starting activities
    // later.
    val activityContext = option.context
    // The whole block, error handling included, runs on IO; each step that touches the UI switches
    // to Main itself, and the block yields the result for the final branch.
    val result: HttpResult<*> = withContext(Dispatchers.IO) {
        var httpResult: HttpResult<*>
        try {
            httpResult = ApiClients.getDefaultApi(option.mContext).sortOptionals(param)
        } catch (e: Throwable) {
            // Turn the failure into an error result and log it
            httpResult = HttpErrorHandler.fromThrowable(activityContext, e)
            LogUtils.logTagged("ApiCaller", e.message)
        }
        // 跟进 code 处理
        if (httpResult.code != 1) {
            // Any code that matches none of the listed values falls through to the else branch
            // below.
            when (httpResult.code) {
                500 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                }
                504 -> LogUtils.logWarning("断网中，没有网络缓存")
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is shown only when the stored networkStatus is 1, which is also
                    // the default when nothing is stored.
                    if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(httpResult.msg)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                // 401 opens LoginActivity, 402, 1110301 and 1100201 open LoginCounterActivity, with
                // the code; nothing opens when activityContext is null.
                401 -> {
                    withContext(Dispatchers.Main) {
                        activityContext?.let {
                            val intent = Intent(activityContext, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            intent.putExtras(bundle)
                            activityContext.startActivity(intent)
                        }
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        activityContext?.let {
                            val intent = Intent(activityContext, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            intent.putExtras(bundle)
                            activityContext.startActivity(intent)
                        }
                    }
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        activityContext?.let {
                            val intent = Intent(activityContext, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            // This code also passes type 2, as 1110301 passes type 1.
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            activityContext.startActivity(intent)
                        }
                    }
                }
                1110301 -> {
                    withContext(Dispatchers.Main) {
                        activityContext?.let {
                            val intent = Intent(activityContext, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            activityContext.startActivity(intent)
                        }
                    }
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                else -> {
                    // 处理其他错误码
                    if (!AppConstants.ErrorCodeWhitelist.getCodes().contains(httpResult.code)) {
                        httpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(it)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                    }
                }
            }
        }
        // Returned even after error handling, so the caller still sees the failing code.
        httpResult
    }
    // Only code 1 applies the sort; for example, a 401 result opens the login screen above and
    // then just dismisses the progress dialog here.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            // run() is invoked directly inside the Main context, so the sort is applied before
            // this function returns.
            OptionFragment.ApplySortLambda(option, sortList, optionals ?: emptyList(), text, sortStartTime).run()
        }
    } else {
        withContext(Dispatchers.Main) {
            // Every code other than 1 ends here, including those handled above, so a failed
            // request still clears the progress dialog.
            option.dismissProgressDialog()
        }
    }
}
