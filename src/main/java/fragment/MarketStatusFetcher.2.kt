/*
 * Fetches market status for a MarketFlowFragment and reacts to the result code on its behalf.
 * fetch sends the given params through the API client for server 0, and any exception thrown by
 * the request is turned into an error result instead of propagating. One branch then chooses the
 * reaction: log, show a message, open a login screen or post an EventBus event. Steps that touch
 * the UI run on the main dispatcher, and login screens open only when a context was supplied.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.MarketStatusListBean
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
 * 行情状态数据拉取器：
 * - 调用市场状态接口
 * - 处理登录/权限错误、网络错误与通用提示
 */
class MarketStatusFetcher(
    private val context: Context?,
    private val showLogin: Boolean,
    private val fragment: MarketFlowFragment,
    private val params: JSONObject
) {

    suspend fun fetch(): HttpResult<MarketStatusListBean> {
        // 调用接口获取状态；请求异常时转换为错误结果，随后统一按错误码处理跳转、提示与日志。
        val bean = try {
            val apiService = ApiClients.getApiForServer(fragment.mContext, 0)
            apiService.getMarketStatusCombined(params)
        } catch (e: Throwable) {
            // Because Throwable is caught, the when below handles request failures too, through
            // whatever code createErrorResult assigns.
            val errorResult: HttpResult<MarketStatusListBean> = HttpErrorHandler.errorResultFactory.createErrorResult(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }
        // Branches are checked in order, so a code listed explicitly never reaches the whitelist
        // check in else. Code 1 needs no action.
        when (bean.code) {
            1 -> Unit
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            // Codes 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0
            // respectively, and only when showLogin is true. 401 opens LoginActivity regardless of
            // showLogin.
            1100201 -> if (showLogin) {
                withContext(Dispatchers.Main) {
                    openLoginCounter(bean, 2)
                }
            }
            1110301 -> if (showLogin) {
                withContext(Dispatchers.Main) {
                    openLoginCounter(bean, 1)
                }
            }
            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
            401 -> withContext(Dispatchers.Main) {
                openLogin(bean)
            }
            402 -> if (showLogin) {
                withContext(Dispatchers.Main) {
                    openLoginCounter(bean, 0)
                }
            }
            // The message shows only when the stored networkStatus is 1, and a missing value also
            // counts as 1.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(bean.msg)
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            else -> {
                // Unlisted codes show the server message when it is non-null. Whitelisted codes
                // show nothing here and are posted as an HttpErrorCodeEvent for subscribers
                // instead.
                if (!AppConstants.ErrorCodes.HOLDER.whitelist.contains(bean.code)) {
                    val tmsg = bean.msg
                    if (tmsg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(tmsg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(bean.code))
                }
            }
        }
        // The same result is returned on success and failure, so callers must still check code.
        return bean
    }

    /**
     * 打开登录页，并带上错误码。
     */
    private fun openLogin(result: HttpResult<MarketStatusListBean>) {
        /** 无上下文时忽略 */
        val ctx = context ?: return
        val intent = Intent(ctx, LoginActivity::class.java)
        val extras = Bundle().apply { putInt("code", result.code) }
        intent.putExtras(extras)
        ctx.startActivity(intent)
    }

    /**
     * Works like openLogin, but also passes type so the counter screen can tell which error opened
     * it.
     */
    private fun openLoginCounter(result: HttpResult<MarketStatusListBean>, type: Int) {
        /**
         * 无上下文时忽略
         */
        val ctx = context ?: return
        val intent = Intent(ctx, LoginCounterActivity::class.java)
        val extras = Bundle().apply {
            putInt("code", result.code)
            putInt("type", type)
        }
        intent.putExtras(extras)
        ctx.startActivity(intent)
    }
}
