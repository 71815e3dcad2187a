/*
 * Fetches one page of tick records from the server, reacts to the response code, then returns the
 * same result to the caller. A request that throws is turned into an error result first, so the
 * code switch handles network failures and server codes the same way. UI reactions switch to the
 * main dispatcher, while logging and EventBus posts stay on the calling context.
 */
package fragment

import android.content.Context
import app.AppConfig
import bean.HttpResult
import bean.MXBean
import bean.PageListBean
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
 * Loads one page of records and handles the result code of the response;
 * UI reactions run on the main dispatcher.
 */
internal suspend fun fetchPageList(fragmentObj: StockOneDayFragment, postStatus: Boolean, context: Context, params: JSONObject): HttpResult<PageListBean<MXBean>> {
        // Any throwable from building the client or making the call is caught here, so this
        // function never rethrows request errors.
        val resultBean = runCatching {
            ApiClients.getApiForServer(fragmentObj.mContext, 0).getTickList(params)
        }.getOrElse { throwable ->
            HttpErrorHandler.ErrorResultFactory.create(context, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }

        // Every branch only causes side effects; the caller still has to check the code itself.
        when (resultBean.code) {
            1 -> {}

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->数据拉取失败")
            }

            500 -> {
                withContext(Dispatchers.Main) { showServerErrorCoroutine() }
            }

            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            400 -> {
                withContext(Dispatchers.Main) { showParamErrorCoroutine() }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")

            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns the default 1 when the key is absent, so the toast also shows when
                // no status was ever stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { showHttpMessageToast(resultBean) }
                }
            }

            // The three codes guarded by postStatus open their dialogs only when it is true,
            // unlike 401, which always starts login.
            1110301 -> if (postStatus) {
                withContext(Dispatchers.Main) { openLoginCounterType1Coroutine(context, resultBean) }
            }

            1100201 -> if (postStatus) {
                withContext(Dispatchers.Main) { openLoginCounterType2Coroutine(context, resultBean) }
            }

            401 -> {
                withContext(Dispatchers.Main) { startLoginActivityCoroutine(context, resultBean) }
            }

            402 -> if (postStatus) {
                withContext(Dispatchers.Main) { openLoginCounterType0Coroutine(context, resultBean) }
            }

            else -> {
                // A non-whitelisted code with a null msg triggers no reaction at all.
                if (resultBean.code !in AppConfig.ErrorCodeRegistry.whitelist) {
                    val msg = resultBean.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                } else {
                    // Whitelisted codes are not shown here; they are published as an event on the
                    // calling thread for subscribers to handle.
                    EventBus.getDefault().post(HttpErrorCodeEvent(resultBean.code))
                }
            }
        }
        return resultBean
}
