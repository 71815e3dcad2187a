/*
 * Calls the account-destroy endpoint, turns any thrown error into an error result, then reacts to
 * the result code before returning that result. Code 1 and parse errors return at once. Other
 * codes may log, show a message or open a screen on the main dispatcher, then reach the final
 * return. The allowRetry flag gates the counter-screen launches, and a null context skips them.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult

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
 * 请求接口并处理返回结果
 */
class SmsCodeResultHandler(
    private val context: Context?,
    private val allowRetry: Boolean,
    private val activity: SMSCodeActivity
) {

    suspend fun handle(): HttpResult<Any> {
        // A failed call is logged and converted into a result, so the code switch below also runs
        // for failures.
        val result = try {
            ApiClients.getDefaultApi(activity).submitAccountDestroy()
        } catch (t: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.convert(context, t)
            LogUtils.logError("ApiCaller", t.message)
            errorResult
        }

        // Only the branches for code 1 and CODE_PARSE_ERROR return early; every other branch does
        // its side effect and falls through to the final return.
        when (result.code) {
            1 -> return result
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarn("---->数据拉取失败")
                return result
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus is 1; a missing key
                // defaults to 1, so the message still shows.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus!=null && networkStatus == 1) {
                    // The message call runs on the main dispatcher, and the function then resumes
                    // on its caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                // 网络请求超时 或 网络连接不可达
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarn("IO异常")
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    // For 401, the context and result are passed to OpenLoginActivityAction, which
                    // is invoked at once.
                    OpenLoginActivityAction(context, result)()
                }
            }
            402 -> {
                // Codes 402, 1110301 and 1100201 open LoginCounterActivity with the code and a
                // type of 0, 1 or 2. This happens only when allowRetry is true and context is
                // non-null.
                if (allowRetry) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (allowRetry) {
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
            1100201 -> {
                if (allowRetry) {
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
            else -> {
                // Codes in the HOLDER set are posted on EventBus instead of shown; other codes
                // show result.msg when it is non-null.
                if(AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)){
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }else{
                    val message = result.msg
                    if (null != message) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(message)
                        }
                    }
                }
            }
        }
        // Every branch except code 1 and CODE_PARSE_ERROR reaches this line and returns the result
        // unchanged.
        return result
    }

}
