/*
 * Fetches the first page of waiting-listed IPOs for the fragment's market type and reacts to the
 * result code before returning the result. Any thrown error becomes an error result, so the caller
 * gets an HttpResult instead of an exception. The also block sends each code other than 1 to
 * logging, a main-thread message, a login screen, a relogin launcher or an EventBus event, and
 * leaves the result unchanged.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.IPOBean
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

// showLogin decides whether the 402, 1100201 and 1110301 codes open LoginCounterActivity
suspend fun LoadPageListCoroutine(fragment: IpoListFragment3, context: Context?, showLogin: Boolean): HttpResult<PageListBean<IPOBean>> {
    return try {
        val paramMap = JSONObject()
        // A single page of 100 items is requested, so entries after the hundredth are not fetched
        // by this call.
        paramMap["page"] = 1
        paramMap["pageSize"] = 100
        paramMap["marketType"] = fragment.marketType
        val requestParam = paramMap
        // The client is built from the fragment's mContext, while the context parameter is only
        // used to build errors and to navigate.
        ApiClients.getDefaultApi(fragment.mContext)
            .getWaitListedIpos(requestParam)
    } catch (e: Throwable) {
        // Catching Throwable means every thrown failure becomes an HttpResult built from context
        // and the exception.
        val errorResult = HttpErrorHandler.ErrorResultFactory.create<PageListBean<IPOBean>>(context, e)
        LogUtils.logError("ApiCaller", e.message)
        errorResult
    }.also { result ->
        if (result.code == 1) return@also
        // Code 1 already returned from also with no side effects, and each other code matches at
        // most one branch of this chain.
        if (result.code == 6) {
            LogUtils.logWarning("---->数据拉取失败")
        } else if (result.code == 504) {
            LogUtils.logInfo("断网中，没有网络缓存")
        } else if (result.code == 4000) {
            // the message is only shown while the stored network status is 1
            val weakNet = kotlin.run {
                // The default of 1 makes a missing key count as 1, and a stored null falls back to
                // false through the elvis.
                Hawk.get<Int?>("networkStatus", 1)
                    ?.let { it == 1 }
                    ?: false
            }

            if (weakNet) {
                // Calls that touch the UI are wrapped in withContext(Dispatchers.Main) because
                // this code does not fix the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        } else if (result.code == 4001) {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        } else if (result.code == 4002) {
            LogUtils.logWarning("IO异常")
        } else if (result.code == 400) {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
        } else if (result.code == 500) {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        } else if (result.code == 402) {
            if (showLogin) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        // The three login codes differ only in the type extra: 402 sends 0,
                        // 1110301 sends 1 and 1100201 sends 2, and with a null context nothing
                        // starts.
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        } else if (result.code == 1100201) {
            if (showLogin) {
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
        } else if (result.code == 1110301) {
            if (showLogin) {
                withContext(Dispatchers.Main) {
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
        } else if (result.code == 401) {
            withContext(Dispatchers.Main) {
                // Code 401 always goes to ReLoginLauncher, whatever the value of showLogin.
                ReLoginLauncher(context, result).launch()
            }
        } else if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        } else {
            // A null msg shows nothing.
            result.msg?.let {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(it)
                }
            }
        }
    }
}
