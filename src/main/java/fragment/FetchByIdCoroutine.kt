/*
 * Deletes an entry by id from an OptionFragment. fetchById sends the id through
 * requestWithErrorHandling, which calls deleteOptional on the IO dispatcher. If that call throws,
 * the error is turned into an HttpResult. The handler then reacts to the result code by logging,
 * showing a message, opening LoginCounterActivity or posting an EventBus event. Only code 1 lets
 * fetchById go on, and it then runs DeleteOptionAction on the main thread. Because the handler
 * runs on IO, its UI steps switch to Dispatchers.Main each time.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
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

@Suppress("DEPRECATION")
internal suspend fun OptionFragment.fetchById(skuName: String) {
    val params = JSONObject()
    params["id"] = skuName
    val context = mContext
    // Passing true means codes 1110301, 402 and 1100201 open the login screen when a context is
    // present.
    val result = requestWithErrorHandling(context, true, params)
    val code = result.code
    // Any other code, including ones built from exceptions, ends here quietly, since the handler
    // has already logged or shown it.
    if (code != 1) return
    withContext(Dispatchers.Main) {
        DeleteOptionAction(this@fetchById, skuName)()
    }
}

/**
 * Returns a result for every code rather than throwing when the API call fails. The caller decides
 * success only by checking for code 1.
 */
private suspend fun OptionFragment.requestWithErrorHandling(context: Context?, redirectOnLoginError: Boolean,

                                                 fetchParams: JSONObject): HttpResult<Any> {

    return withContext(Dispatchers.IO){

        var httpResult: HttpResult<Any>

        try {

            httpResult = ApiClients.getDefaultApi(mContext).deleteOptional(fetchParams)

        } catch (th: Throwable) {

            // Turning the Throwable into an HttpResult lets network and parse failures go through
            // the same code switch as server replies.
            httpResult = HttpErrorHandler.ErrorResultFactory.create(context, th)

            LogUtils.logError("ApiCaller", th.message)

        }



        when (httpResult.code) {

            // Success returns at once and skips all error handling below.
            1 -> return@withContext httpResult



            HttpErrorHandler.CODE_PARSE_ERROR -> {

                LogUtils.logWarning("---->数据拉取失败")

            }

            

            // The three login redirects differ only in the type extra: 1 for 1110301, 0 for 402
            // and 2 for 1100201. If context is null, nothing opens.
            1110301 -> {

                if (redirectOnLoginError) {

                    withContext(Dispatchers.Main) {

                        context?.let {

                            it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {

                                putExtras(Bundle().apply {

                                    putInt("code", httpResult.code)

                                    putInt("type", 1)

                                })

                            })

                        }

                    }

                }

            }



            HttpErrorHandler.CODE_UNKNOWN -> {

                // The message shows only when the stored networkStatus is 1, and 1 is also the
                // default when nothing is stored.
                val networkStatus = Hawk.get("networkStatus", 1)

                if (networkStatus == 1) {

                    withContext(Dispatchers.Main) {

                        StockUtils.logMessage(httpResult.msg)

                    }

                }

            }



            HttpErrorHandler.CODE_TIMEOUT -> {

                LogUtils.logInfo("网络连接超时或者网络连接不可达")

            }



            HttpErrorHandler.CODE_IO -> {

                LogUtils.logWarning("IO异常")

            }



            400 -> {

                withContext(Dispatchers.Main) {

                    StockUtils.logMessage("param error")

                }

            }



            401 -> {

                withContext(Dispatchers.Main) {

                    // Unlike the other login codes, 401 goes to loginRedirectAction whatever
                    // redirectOnLoginError holds.
                    loginRedirectAction(context, httpResult)

                }

            }



            402 -> {

                if (redirectOnLoginError) {

                    withContext(Dispatchers.Main) {

                        context?.let {

                            it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {

                                putExtras(Bundle().apply {

                                    putInt("code", httpResult.code)

                                    putInt("type", 0)

                                })

                            })

                        }

                    }

                }

            }



            500 -> {

                withContext(Dispatchers.Main) {

                    StockUtils.logMessage("server error")

                }

            }



            504 -> {

                LogUtils.logInfo("断网中，没有网络缓存")

            }



            1100201 -> {

                if (redirectOnLoginError) {

                    withContext(Dispatchers.Main) {

                        context?.let {

                            it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {

                                putExtras(Bundle().apply {

                                    putInt("code", httpResult.code)

                                    putInt("type", 2)

                                })

                            })

                        }



                    }

                }

            }



            else -> {

                // Codes outside the whitelist show their msg, if it is non-null. Whitelisted codes
                // are posted as an HttpErrorCodeEvent instead of showing a message.
                if (!AppConstants.ErrorCodes.HOLDER.whitelist.contains(httpResult.code)) {

                    httpResult.msg?.let {

                        withContext(Dispatchers.Main) {

                            StockUtils.logMessage(it)

                        }

                    }

                } else {

                    EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))

                }

            }

        }

        // Every non-success code reaches this line, so the caller still gets the error code and
        // message.
        return@withContext httpResult

    }

}
