/*
 * Sends the SMS check request with the given params and turns any thrown exception into an
 * HttpResult through ErrorResultFactory. It then branches on the result code. Code 1 passes
 * straight through. Other codes trigger logging, a message on the Main dispatcher, a
 * LoginCounterActivity launch or an EventBus post. Every branch returns the same result object, so
 * callers always get the HttpResult and must check its code themselves.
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

class SmsCheckResultHandler(
    private val context: Context?,
    private val showLoginOnError: Boolean,
    private val activity: SMSCodeActivity,
    private val params: HashMap<String, Any?>
) {
    /**
     * Must be called from a coroutine because it suspends. UI work is moved onto Dispatchers.Main
     * with withContext, so any calling dispatcher works.
     */
    suspend operator fun invoke(): HttpResult<Any> {
        var result: HttpResult<Any> = try {
            ApiClients.getVerboseApi(activity, false).checkMobileSms(params)
        } catch (throwable: Throwable) {
            // A failed call never propagates out of the try block. It becomes an error result
            // whose code reaches the when below like a server code.
            HttpErrorHandler.ErrorResultFactory.create(context, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }

        // Code 1 counts as success and skips every handling branch.
        return if (result.code == 1) {
            result
        } else when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logInfo("---->数据拉取失败")
                result
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                result
            }
            504 -> {
                LogUtils.logWarn("断网中，没有网络缓存")
                result
            }
            // 1110301, 1100201 and 402 all launch LoginCounterActivity and differ only in the
            // "type" extra: 1, 2 and 0 respectively.
            1110301 -> {
                if (showLoginOnError) {
                    withContext(Dispatchers.Main) {
                        // With a null context no Intent can be built, so the launch is skipped
                        // without any message.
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
                result
            }
            1100201 -> {
                // The activity is launched only when the handler was built with showLoginOnError
                // set; otherwise the code is returned silently.
                if (showLoginOnError) {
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
                result
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                result
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    // Unlike the LoginCounterActivity cases, 401 ignores showLoginOnError and
                    // always hands context and result to OpenLoginActivity.
                    OpenLoginActivity(context, result)()
                }
                result
            }
            402 -> {
                if (showLoginOnError) {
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
                result
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // An unset "networkStatus" defaults to 1, so the message appears unless another
                // value has been stored.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
                result
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarn("网络连接超时或者网络连接不可达")
                result
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logInfo("IO异常")
                result
            }
            else -> {
                // Codes listed in HOLDER are broadcast as HttpErrorCodeEvent for subscribers
                // instead of being shown. Any other code shows its msg only when msg is non-null.
                if (!AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
                result
            }
        }
    }
}
