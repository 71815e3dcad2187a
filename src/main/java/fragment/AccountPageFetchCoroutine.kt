/*
 * Fetches one page of the account list and returns the result unchanged after acting on its code.
 * Any throwable from the request is turned into an error result, which then goes through the same
 * code checks as a server reply. Each branch only adds a side effect (a message, a log, opening
 * the login screen or an EventBus post), and every path returns the same result object.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.AccountSelectBean
import bean.HttpResult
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

suspend fun fetchAccountPage(context: Context?, requireLogin: Boolean, owner: TrsHomeFragment, params: JSONObject): HttpResult<PageListBean<AccountSelectBean>> {
    // Catching Throwable keeps the request from throwing out of this function, and the converted
    // result's code picks a branch below.
    val result: HttpResult<PageListBean<AccountSelectBean>> = try {
        // The client uses the owner fragment's context, so if the fragment is detached,
        // requireContext throws inside the try and the call ends as an error result.
        ApiClients.getVerboseApi(owner.requireContext(), false).getTrsAccountList(params)
    } catch (throwable: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable<PageListBean<AccountSelectBean>>(context, throwable)
        LogUtils.logWithTag("ApiCaller", throwable.message)
        errorResult
    }

    when {
        result.code == 1 -> return result
        result.code == 500 -> {
            // Message and screen calls are switched to the main dispatcher because the caller's
            // dispatcher is not fixed here.
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
            return result
        }
        result.code == 400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
            return result
        }
        result.code == 504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
            return result
        }
        result.code == 6 -> {
            LogUtils.logError("---->数据拉取失败")
            return result
        }
        result.code == 1110301 -> {
            // Codes 1110301, 1100201 and 402 share this flow and differ only in the type extra (1,
            // 2 and 0). The login screen opens only when requireLogin is true and a context is
            // present; otherwise the result is returned with no side effect.
            if (requireLogin) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", result.code)
                        b.putInt("type", 1)
                        intent.putExtras(b)
                        context.startActivity(intent)
                    }
                }
            }
            return result
        }
        result.code == 1100201 -> {
            if (requireLogin) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", result.code)
                        b.putInt("type", 2)
                        intent.putExtras(b)
                        context.startActivity(intent)
                    }
                }
            }
            return result
        }
        result.code == 402 -> {
            if (requireLogin) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", result.code)
                        b.putInt("type", 0)
                        intent.putExtras(b)
                        context.startActivity(intent)
                    }
                }
            }
            return result
        }
        result.code == 401 -> {
            withContext(Dispatchers.Main) {
                // Code 401 ignores requireLogin and leaves the launch to the owner fragment.
                owner.loginActivityLauncher(context, result)
            }
            return result
        }
        result.code == 4000 -> {
            // With no stored networkStatus the default 1 applies, so the message is shown. Any
            // other stored value skips it, and both paths return the result.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
                return result
            }
            return result
        }
        result.code == 4001 -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
            return result
        }
        result.code == 4002 -> {
            LogUtils.logError("IO异常")
            return result
        }
        // Codes not matched above and absent from the whitelist show the server message only when
        // msg is non-null. Whitelisted codes fall through to the EventBus branch instead.
        !AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code) -> {
            if (result.msg != null) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg!!)
                }
                return result
            } else {
                return result
            }
        }
        else -> {
            // Whitelisted codes are only broadcast here, so subscribers decide how to react.
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            return result
        }
    }
}
