/*
 * Fetches one page of listed IPOs for the fragment and reacts to any result code other than 1
 * before returning the result. The request parameters come from the fragment's current page and
 * marketType, with a fixed page size of 20. A thrown error is converted into an HttpResult by
 * HttpErrorHandler, so failures go through the same code checks as server replies. Depending on
 * the code, the method logs, shows a message on the main dispatcher, opens a login screen, or
 * posts an event. The result itself is returned unchanged in every branch.
 */
package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activity.LoginActivity
import activity.LoginCounterActivity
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

class FetchPageListLambda(
    private val context: Context?,
    private val allowRedirect: Boolean,
    private val fragment: IpoListFragment3
) {

    /**
     * The handling below only causes side effects; the value returned is the fetched or converted
     * result as is.
     */
    suspend operator fun invoke(): HttpResult<PageListBean<IPOBean>> {
        var result: HttpResult<PageListBean<IPOBean>>
        try {
            // Page and market are read at call time, so the caller must set fragment.page before
            // invoking to fetch a different page.
            val params = JSONObject().apply {
                put("page", fragment.page)
                put("pageSize", 20)
                put("marketType", fragment.marketType)
            }
            // The API client is built from fragment.mContext, while the error handling below uses
            // the constructor's context, which may be null.
            val api = ApiClients.getApi(fragment.mContext)
            result = api.getListedIpos(params)
        } catch (cause: Throwable) {
            // The exception becomes a result object, so the code checks below also run on thrown
            // failures.
            result = HttpErrorHandler.handleException(context, cause)
            LogUtils.logTagged("ApiCaller", cause.message)
        }

        // Code 1 counts as success and skips all handling.
        if (result.code != 1) {
            when (result.code) {
                500 -> {
                    // Messages are shown from the main dispatcher, as in the other branches that
                    // call StockUtils.logMessage.
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                }

                504 -> LogUtils.warn("断网中，没有网络缓存")

                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                }

                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message shows only when the stored networkStatus equals 1; a missing key
                    // defaults to 1, so it also shows when nothing was stored.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                }

                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.warn("网络连接超时或者网络连接不可达")
                }

                HttpErrorHandler.CODE_IO -> {
                    LogUtils.error("IO异常")
                }

                // This code opens LoginCounterActivity with type 2; 1110301 passes type 1 and 402
                // passes type 0, each with the code itself as an extra.
                1100201 -> {
                    // Without allowRedirect this code is handled silently, with no log or message.
                    if (allowRedirect) {
                        withContext(Dispatchers.Main) {
                            // With a null context no screen opens and nothing else is done.
                            context?.let {
                                it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                                    putExtras(Bundle().apply {
                                        putInt("code", result.code)
                                        putInt("type", 2)
                                    })
                                })
                            }
                        }
                    }
                }

                1110301 -> {
                    if (allowRedirect) {
                        withContext(Dispatchers.Main) {
                            context?.let {
                                it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                                    putExtras(Bundle().apply {
                                        putInt("code", result.code)
                                        putInt("type", 1)
                                    })
                                })
                            }
                        }
                    }
                }

                // Unlike the counter-login codes, this redirect ignores allowRedirect.
                401 -> {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            it.startActivity(Intent(it, LoginActivity::class.java).apply {
                                putExtras(Bundle().apply {
                                    putInt("code", result.code)
                                })
                            })
                        }
                    }
                }

                402 -> {
                    if (allowRedirect) {
                        withContext(Dispatchers.Main) {
                            context?.let {
                                it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
                                    putExtras(Bundle().apply {
                                        putInt("code", result.code)
                                        putInt("type", 0)
                                    })
                                })
                            }
                        }
                    }
                }

                else -> if (AppConstants.ErrorCodeWhitelist.codes()
                        .contains(result.code)
                ) {
                    // Codes in the whitelist are posted as an HttpErrorCodeEvent for subscribers
                    // instead of being shown; any other code shows its msg, or nothing when msg is
                    // null.
                    EventBus.getDefault().post(HttpErrorCodeEvent(
                        result.code
                    ))
                } else result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            }
        }
        return result
    }
}
