/*
 * Fetches the first page of IPO listings for a fragment's market type and reacts to the result
 * code before returning it. fetch builds the request body and calls the default API. Any thrown
 * exception is turned into an error result by HttpErrorHandler, so callers get a result rather
 * than an exception. The code then picks one side effect: a log line, a message on the main
 * dispatcher, an EventBus post, or a login screen started through handleLoginError. Every branch
 * returns the same result object, unchanged.
 */
package fragment

import activity.LoginActivity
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

object PageListFetchCoroutine {
    suspend fun fetch(
        context: Context?,
        showErrors: Boolean,
        fragment: IpoListFragment3,
    ): HttpResult<PageListBean<IPOBean>> {
        // Only page 1 with 100 rows is requested, so listings past the hundredth are not fetched.
        val result = try {
            val body = JSONObject().apply {
                put("page", 1)
                put("pageSize", 100)
                put("marketType", fragment.marketType)
            }
            // The API client is built from fragment.mContext, while error handling and navigation
            // use the context argument; the two may be different objects.
            ApiClients.getDefaultApi(fragment.mContext).getIpoList(body)
        } catch (throwable: Throwable) {
            val errorResult = HttpErrorHandler.create(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
            errorResult
        }

        // Code 1 takes no action and the result is returned as is.
        when (result.code) {
            1 -> Unit
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarn("---->数据拉取失败")
            }

            // 401 opens the login screen whether or not showErrors is set.
            401 -> {
                // 跳转到登录页面
                handleLoginError(context, result.code)
            }

            1100201,
            1110301,
            402 -> {
                // 跳转到登录相关页面
                if (showErrors) {
                    handleLoginError(context, result.code)
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus is 1; a missing key
                // defaults to 1, so the message is shown in that case too.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarn("IO异常")
            }

            else -> {
                // Codes outside the whitelist show their own message if msg is non-null, and
                // nothing if it is null. Whitelisted codes show no message and are posted as
                // HttpErrorCodeEvent for subscribers instead.
                if (!AppConstants.ErrorCodes.HOLDER.whitelist.contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }

    /**
     * Maps each login-related code to a screen. 1100201, 1110301 and 402 open LoginCounterActivity
     * with type 2, 1 and 0 respectively, and 401 opens LoginActivity with only the code. Any other
     * code, or a null context, does nothing. Each start runs on the main dispatcher.
     */
    private suspend fun handleLoginError(context: Context?, code: Int){
        when(code) {
            1100201 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            1110301 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    
}
