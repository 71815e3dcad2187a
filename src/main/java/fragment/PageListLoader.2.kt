/*
 * Fetches one page of news from the API client for server 1, then maps the result code to one side
 * effect before returning. HttpErrorHandler turns a thrown exception into an error result, so
 * failed requests go through the same code switch. Code 1 returns at once. Other codes log,
 * prompt, open a login screen or post an event, and the result is still returned, so callers must
 * check its code.
 */
package fragment

import app.AppConstants
import android.content.Context
import app.AppConfig
import bean.HttpResult
import bean.NewsBean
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

class PageListLoader(
    private val context: Context?,
    private val allowRetry: Boolean,
    private val fragment: NewsListFragment,
    private val params: JSONObject
) {
    /**
     * 拉取新闻分页列表，并按返回码处理错误
     */
    suspend fun load(): HttpResult<PageListBean<NewsBean>> {
        var result: HttpResult<PageListBean<NewsBean>>
        try {
            // fragment.mContext builds the client, while the error path and the screen launches
            // use the context property.
            val api = ApiClients.getApiForServer(fragment.mContext, 1)
            result = api.getNewsList(params)
        } catch (e: Throwable) {
            // 全局错误处理
            result = HttpErrorHandler.ErrorResultFactory.createErrorResult<PageListBean<NewsBean>>(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }
        // Only code 1 returns early; every other branch falls through to the final return.
        when (result.code) {
            1 // 操作成功
            -> return result

            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")

            // Prompts and launches switch to Dispatchers.Main because load is a suspend function
            // whose caller's dispatcher is not fixed.
            500 ->
                withContext(Dispatchers.Main) {
                    ServerErrorToast()()
                }

            504 -> LogUtils.logInfo("断网中，没有网络缓存")

            400 ->
                withContext(Dispatchers.Main) {
                    ParamErrorToast()()
                }

            // Codes 402, 1110301 and 1100201 start the counter login with type 0, 1 or 2 only when
            // allowRetry is true. Otherwise nothing happens for them.
            402 -> {
                if (allowRetry) {
                    withContext(Dispatchers.Main) {
                        CounterLaunchType0(context, result).run()
                    }
                }
            }

            1110301 ->
                if (allowRetry) {
                    withContext(Dispatchers.Main) {
                        CounterLaunchType1(context, result).run()
                    }
                }

            1100201 ->
                if (allowRetry) {
                    withContext(Dispatchers.Main) {
                        CounterLaunchType2(context, result).run()
                    }
                }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The default of 1 means a missing networkStatus still shows the message.
                val networkStatus = Hawk.get<Int?>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result)()
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")

            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")

            401 ->
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)()
                }

            else ->
                if (!AppConstants.ErrorCodeWhitelist.whitelist.contains(result.code)) {
                    // Codes outside the whitelist show msg, and the prompt is skipped when msg is
                    // null.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            MessageToast(it)()
                        }
                    }
                } else {
                    // Whitelisted codes get no prompt; subscribers handle the posted event
                    // instead.
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
        }
        return result
    }
}
