/*
 * Runs one suspendable index-symbol list request for QuoteDetailFragment and turns any non-success
 * code into a side effect before handing the result back. invoke() calls the default API with
 * params, then branches on result.code: 1 returns at once, while other codes log, show a toast,
 * post an EventBus event or start a login screen. Every branch returns the same result, so the
 * caller still decides what to do with its data. Screen and toast work is switched onto
 * Dispatchers.Main, while the request runs on the caller's dispatcher.
 */
package fragment

import app.AppConstants

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.ToastUtils

/**
 * useCache gates the three LoginCounterActivity redirects, and params is sent unchanged as the
 * request body.
 */
class QuoteDetailPageListLambda(
    private val context: Context,
    private val useCache: Boolean,
    private val fragment: QuoteDetailFragment,
    private val params: JSONObject,
) {

    suspend operator fun invoke(): HttpResult<PageListBean<StockBaseBean>> {
        // Any Throwable from the request is wrapped into an HttpResult by HttpErrorHandler, so
        // timeouts and IO failures reach the same code switch as server replies.
        val result = try {
            ApiClients.getDefaultApi(fragment.mContext).getIndexSymbolList(params)
        } catch (t: Throwable) {
            //若是发生错误 封装一下
            HttpErrorHandler.create(context, t).also {
                LogUtils.logWithTag("ApiCaller", t.message)
            }
        }


        if (result.code == 1) {
            return result
        } else {
            when(result.code) {
                401 -> {
                    withContext(Dispatchers.Main) { openLoginActivity(context, result) }
                }
                500 -> {
                    withContext(Dispatchers.Main) { serverErrorToast() }
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    // 数据拉取失败
                    LogUtils.logError("---->数据拉取失败")
                }
                // Codes 402, 1110301 and 1100201 map to types 0, 1 and 2. For example, 1110301
                // with useCache true starts LoginCounterActivity with code=1110301 and type=1,
                // while useCache false only returns the result.
                402 -> {
                    if (useCache) {
                        withContext(Dispatchers.Main) { openLoginCounter(context, result, 0) }
                    }
                }
                1110301 -> {
                    if (useCache) {
                        withContext(Dispatchers.Main) { openLoginCounter(context, result, 1) }
                    }
                }
                1100201 -> {
                    if (useCache) {
                        withContext(Dispatchers.Main) { openLoginCounter(context, result, 2) }
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // 仅在网络状态标记为 1 时回调
                    if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) { networkRecover(result) }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    // 网络连接超时或者网络连接不可达
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    // IO异常
                    LogUtils.logError("IO异常")
                }
                504 -> {
                    // 断网中，没有网络缓存
                    LogUtils.logWarning("断网中，没有网络缓存")
                }
                400 -> {
                    withContext(Dispatchers.Main) { paramErrorToast() }
                }
                else -> {
                    // Whitelisted codes go to subscribers as an HttpErrorCodeEvent instead of a
                    // toast; other codes show the server message only when it is non-null.
                    val lastErrorCode = result.code
                    val codeRegistry = AppConstants.ErrorCodeWhitelist.codes()
                    if (codeRegistry.contains(lastErrorCode)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(lastErrorCode))
                    } else {
                        val msg = result.msg
                        msg?.let {
                            withContext(Dispatchers.Main) { toast(it) }
                        }
                    }
                }
            }

            return result
        }
    }

    private suspend fun paramErrorToast() {
        ToastUtils.show("param error")
    }

    private suspend fun serverErrorToast() {
        ToastUtils.show("server error")
    }

    /**
     * A null context skips the launch; the result code travels under "code".
     */
    private suspend fun openLoginActivity(context: Context?, result: HttpResult<*>) {
        context?.startActivity(
            Intent(
                context,
                LoginActivity::class.java
            ).apply {
                putExtras(Bundle().apply {
                    putInt("code", result.code)
                })
            })
    }

    /**
     * The type number chosen in invoke is added under "type" beside the code.
     */
    private suspend fun openLoginCounter(context: Context?, result: HttpResult<*>, type: Int) {
        context?.startActivity(
            Intent(
                context,
                LoginCounterActivity::class.java
            ).apply {
                putExtras(Bundle().apply {
                    putInt("code", result.code)
                    putInt("type", type)
                })
            })
    }

    private suspend fun networkRecover(result: HttpResult<*>){

    }

    private suspend fun toast(msg: String) {

    }
}
