package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.QuoteBean
import bean.StockBaseBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.ErrorHandlers
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class StockDetailFragment {

    /**
     * Fetches quote data and turns any failure into an HttpResult, reacting to known codes with a
     * login screen, a message or a log line.
     */
    private class QuoteRequestCoroutine(
        private val context: Context?,
        private val needLogin: Boolean,
        private val fragment: StockDetailFragment,
        private val params: HashMap<String, Any?>
    ) {
        suspend operator fun invoke(): HttpResult<QuoteBean> {
            var result: HttpResult<QuoteBean>

            // Exceptions become an HttpResult here, so transport failures pass through the same
            // code switch as server replies and invoke never throws them.
            result = try {
                ApiClients.getApiForServer(fragment.getHostContext(), region = 0)
                    .getSecurityInfo(params)
            } catch (e: Throwable) {
                val error = ErrorHandlers.ExceptionConverter.convert(context, e)
                LogUtils.logError("ApiCaller", e.message)
                error
            }


            // Code 1 is success and is returned with no side effects.
            if (result.code == 1) {
                return result
            } else {
                when (result.code) {
                    402 -> {
                        // Without needLogin these codes are returned silently with no screen
                        // opened.
                        if (needLogin) {
                            // Starting an activity is moved onto the main thread, since invoke may
                            // run on a background dispatcher.
                            withContext(Dispatchers.Main) {
                                startLoginScreen(
                                    context,
                                    LoginCounterActivity::class.java, result, 0
                                )
                            }
                        }
                    }

                    1100201 -> {
                        if (needLogin) {
                            withContext(Dispatchers.Main) {
                                startLoginScreen(
                                    context,
                                    LoginCounterActivity::class.java, result, 0x02
                                )
                            }
                        }
                    }

                    1110301 -> {
                        if (needLogin) {
                            withContext(Dispatchers.Main) {
                                startLoginScreen(
                                    context,
                                    LoginCounterActivity::class.java, result, 0x01
                                )
                            }
                        }

                    }
                    0X1F4 -> {
                        withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                    }
                    0X190 -> {
                        withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                    }
                    0X191 -> {
                        withContext(Dispatchers.Main) { startLoginScreen(context, LoginActivity::class.java, result) }
                    }
                    0xfa0 -> {
                        // The message is shown only while the stored "networkStatus" is 1; a
                        // missing entry defaults to 1.
                        if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                        }
                    }
                    0xFA1 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    0xFA2 -> LogUtils.logWarning("IO异常")
                    0x1F8 -> LogUtils.logInfo("断网中，没有网络缓存")
                    6 -> LogUtils.logWarning("---->数据拉取失败")
                    else ->

                    if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(it)
                                }
                            }
                        }else{
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }

                // Failed results are still returned so the caller can read the code.
                return result
            }
        }

        private fun startLoginScreen(
            context: Context?,
            activity: Class<*>,
            result: HttpResult<QuoteBean>?,
            type: Int? = null
        ) {
            // With no context the login screen is skipped.
            if (context == null) {
                return
            }
            val intent = Intent(context, activity)
            val bundle = Bundle()
            bundle.putInt("code", result?.code ?: 0)
            // The "type" extra is added only when given, so the plain login screen gets just
            // "code".
            type?.let { bundle.putInt("type", it) }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private class StockAdapterRefresh(
        private val list: List<StockBaseBean>,
        private val fragment: StockDetailFragment
    ) {
        suspend operator fun invoke() {
            // An empty list or a null adapter notifies nothing.
            for (i in 0 until list.size) {
                fragment.getTabAdapter()?.notifyItemChanged(i)
            }
        }
    }
}
