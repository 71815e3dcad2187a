package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import bean.PageListBean
import bean.SimulateAssetBean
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

class SimulateFirmBargainActivity {


    /**
     * Runs the asset-list request and reacts to non-success codes; the result is returned either
     * way, so callers must still check code themselves.
     */
    suspend fun fetchPage(
        context: Context?,
        allowNavigate: Boolean,
        activity: SimulateFirmBargainActivity,
        params: JSONObject,
    ): HttpResult<PageListBean<SimulateAssetBean>> {


        // 核心请求调用
        val result: HttpResult<PageListBean<SimulateAssetBean>> = try {
            // Any thrown error becomes an error result from the factory, so this call never throws
            // to the caller.
            ApiClients.getDefaultApi(activity).getSimulateAssetList(params)
        } catch (e: Throwable) {
            // 失败时生成错误结果并记录日志
            val errorResult: HttpResult<PageListBean<SimulateAssetBean>> =
                HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }

// 响应码判断
        if (result.code == 1) {
            // Code 1 is the only success path and skips all handling.
            return result
        } else {

            when (result.code) {

                // UI work is switched to the main thread because this suspend function may run on
                // a background dispatcher.
                500 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }

                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }

                6 -> {
                    LogUtils.logWarning("---->数据拉取失败")
                }

                400 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }

                // 401 opens login regardless of allowNavigate; only a null context skips it.
                401 -> withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }

                // 402, 1100201 and 1110301 share one screen and differ only by type (0, 2, 1); all
                // need allowNavigate.
                402 -> if (allowNavigate) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val yyIntent = Intent(context, LoginCounterActivity::class.java) as Intent
                            val yyBundle = Bundle()
                            yyBundle.putInt("code", result.code)
                            yyBundle.putInt("type", 0)
                            yyIntent.putExtras(yyBundle)
                            context.startActivity(yyIntent)
                        }
                    }
                }

                1100201 ->
                    if (allowNavigate) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val yyIntent = Intent(context, LoginCounterActivity::class.java) as Intent
                                val yyBundle = Bundle()
                                yyBundle.putInt("code", result.code)
                                yyBundle.putInt("type", 2)
                                yyIntent.putExtras(yyBundle)
                                context.startActivity(yyIntent)
                            }
                        }
                    }

                1110301 ->
                    if (allowNavigate) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val yyIntent = Intent(context, LoginCounterActivity::class.java) as Intent
                                val yyBundle = Bundle()
                                yyBundle.putInt("code", result.code)
                                yyBundle.putInt("type", 1)
                                yyIntent.putExtras(yyBundle)
                                context.startActivity(yyIntent)
                            }
                        }
                    }

                4000 ->
                    if ((Hawk.get<Any>("networkStatus", 1) as? Int) == 1) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                    }

                4001 ->  /* 网络连接超时或者网络连接不可达 */
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")

                4002 -> LogUtils.logWarning("IO异常")
                else -> if (!AppConfig.ErrorCodeRegistry.whitelist().contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code)) /** 处理各个错误码 **/
                }
            }
        }

        return result
    }

}
