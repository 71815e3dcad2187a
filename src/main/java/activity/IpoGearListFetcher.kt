/*
 * Requests the IPO finance gear list through the default API for the subscribe activity and routes
 * any non-success result to a per-code reaction. A thrown call is turned into an error result by
 * HttpErrorHandler's factory, so failures flow through the same code switch instead of
 * propagating. Code 1 returns at once; other codes log, show a toast, open a login screen or post
 * an event, with UI work switched onto Dispatchers.Main. The showPrompt flag gates only the three
 * login-counter branches.
 */
package activity

import android.content.Context
import app.AppConfig
import bean.HttpResult
import bean.IPOGearListFinanceBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import java.util.HashMap

class IpoGearListFetcher(
    private val activity: IPOSubscribeActivity,
    private val params: HashMap<String, Any>,
    private val context: Context,
    private val showPrompt: Boolean
) {
    suspend operator fun invoke(): HttpResult<IPOGearListFinanceBean> {
        var result: HttpResult<IPOGearListFinanceBean>
        try {
            result = ApiClients.getDefaultApi(activity).getIpoFinanceList(params)
        } catch (t: Throwable) {
            result = HttpErrorHandler.ErrorResultFactory.create(context, t)
            LogUtils.e("ApiCaller", t.message)
        }
        // Code 1 counts as success and skips every error branch below.
        if (result.code == 1) {
            return result
        }
        val code = result.code
        when (code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.i("---->数据拉取失败")
            504 -> LogUtils.w("断网中，没有网络缓存")
            // These three codes act only when showPrompt is true; otherwise the result is returned
            // with no UI shown.
            1100201 -> if (showPrompt) {
                withContext(Dispatchers.Main) { OpenLoginCounterType2(context, result).execute() }
            }
            1110301 -> if (showPrompt) {
                withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result).execute() }
            }
            402 -> if (showPrompt) {
                withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result).execute() }
            }
            400 -> withContext(Dispatchers.Main) { ParamErrorToast().invoke() }
            401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
            500 -> withContext(Dispatchers.Main) { ServerErrorToast().invoke() }
            // Unknown errors show the result's message only while the Hawk-stored networkStatus is
            // 1, which is also the default when unset.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { ResultMessageToast(result).invoke() }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.w("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.i("IO异常")
            else -> {
                // Registered codes are broadcast as HttpErrorCodeEvent for subscribers; any other
                // code shows the server's msg, and a null msg shows nothing.
                if (AppConfig.ErrorCodeRegistry.codes().contains(code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(code))
                } else {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            MessageToast(it).invoke()
                        }
                    }
                }
            }
        }
        // Error results are returned as well, so callers must check code themselves.
        return result
    }
}
