/*
 * Fetches one page of index symbols through the default API and always returns an HttpResult,
 * turning a thrown error into an error result built from the Throwable. Before that result is
 * returned, its code picks a side effect. Code 1 does nothing, some codes log or show a message on
 * the main dispatcher, and 401 opens LoginActivity. The codes 402, 1100201 and 1110301 open
 * LoginCounterActivity, but only when useCache is set, and whitelisted codes are posted as an
 * HttpErrorCodeEvent. The caller gets the same result object in every case, so it must still check
 * code itself.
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
import utils.StockUtils

class MarketFlowPageListLoader(
    private val context: Context?,
    private val useCache: Boolean,
    private val fragment: MarketFlowFragment,
    private val params: JSONObject
) {

    suspend fun load(): HttpResult<PageListBean<StockBaseBean>> {
        return try {
            // The API client is built from the fragment's mContext, while the error factory and
            // the launched activities use the separately passed context, which may be null.
            ApiClients.getDefaultApi(fragment.mContext).getIndexSymbolList(params)
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e).also {
                LogUtils.logErrorWithTag("ApiCaller", e.message)
            }
        }.apply {
            // Code 1 skips all handling, and apply still hands back the result unchanged.
            if (code == 1) return@apply

            when (code) {
                // UI calls switch to Main because load runs on whatever dispatcher its caller
                // uses.
                400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                401 -> withContext(Dispatchers.Main) {
                    context?.apply {
                        val intent = Intent(this, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }

                // Without useCache a 402 is ignored. The type extra is the only difference between
                // the three LoginCounterActivity launches: 0 here, 2 for 1100201 and 1 for
                // 1110301.
                402 -> if (useCache) withContext(Dispatchers.Main) {
                    context?.apply {
                        val intent = Intent(this, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
                500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                // Only logged, so this branch stays on the caller's dispatcher.
                504 -> LogUtils.logWarn("断网中，没有网络缓存")

                1100201 -> if (useCache) withContext(Dispatchers.Main) {
                    context?.apply {
                        val intent = Intent(this, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
                1110301 -> if (useCache) withContext(Dispatchers.Main) {
                    context?.apply {
                        val intent = Intent(this, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")

                HttpErrorHandler.CODE_UNKNOWN -> {
                    // Only show the server message while the network status flag is on
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }

                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")

                else -> if (AppConstants.ErrorCodeWhitelist.codes().contains(code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(code))
                } else {
                    msg?.apply {
                        // this@apply refers to the msg string here, not to the HttpResult of the
                        // outer apply.
                        withContext(Dispatchers.Main) { StockUtils.logMessage(this@apply) }
                    }
                }
            }
        }
    }
}
