package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.UploadsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.ApiService
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.FileUtils
import utils.LogUtils
import utils.StockUtils

class PersonDataActivity {

class UploadResultHandler(
    private val context: Context?,
    private val navigateOnError: Boolean,
    private val activity: PersonDataActivity
) {
    suspend fun handle(): HttpResult<UploadsBean> {
        // Any failure in client setup, part building or upload becomes an error result, so the
        // code dispatch below still runs.
        val result: HttpResult<UploadsBean> = try {
            val api = ApiClients.getDefaultApi<ApiService, Any>(activity)
            val parts = FileUtils.buildUploadParts(activity, getSelectedImagesFrom(activity))
            api.uploadFiles(parts)
        } catch (throwable: Throwable) {
            val errEntity = HttpErrorHandler.ErrorResultFactory.convert(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
            errEntity
        }

        // Success skips every log, toast and navigation below.
        if (result.code == 1) return result

        when (result.code) {
            6 -> LogUtils.logWarn("---->数据拉取失败")
            // Message display is switched to the main thread because this suspend function may run
            // elsewhere.
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            // The message shows only when the stored networkStatus is 1; a missing key counts as
            // 1, and a stored value that is not an Int shows nothing.
            4000 -> (Hawk.get("networkStatus", 1) as? Int)?.let {
                if (it == 1) withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
            4001 -> LogUtils.logDebug("网络连接超时或者网络连接不可达")
            4002 -> LogUtils.logWarn("IO异常")
            504 -> LogUtils.logDebug("断网中，没有网络缓存")
            // Unlike 402 and the two codes below, 401 starts login whatever navigateOnError is.
            401 -> withContext(Dispatchers.Main) { startLoginForUnauthorized(context, result) }
            402 -> if (navigateOnError) {
                withContext(Dispatchers.Main) { loginCounterNavigation(context, result) }
            }
            1100201 -> if (navigateOnError) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            // Same as 1100201 except the extras carry type 1 instead of 2; with a null context
            // nothing starts.
            1110301 -> if (navigateOnError) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            else -> {
                // Codes outside the list show their message; listed codes are broadcast as events
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    // A whitelisted-out code with a null message shows nothing.
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }
}
}
