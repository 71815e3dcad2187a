/*
 * Sends an insertOptional request through the default API client and returns its HttpResult,
 * whether the call succeeded or failed. Any throwable from the call is turned into an error result
 * by HttpErrorHandler and logged, so request failures come back as codes instead of exceptions. A
 * code of 1 returns at once. Every other code is matched to one reaction: a log line, a message
 * shown on the main dispatcher, a login screen launch, or an EventBus post.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.AddOptionBean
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

/**
 * The context is used both for building error results and for launching screens, while the
 * fragment only supplies the context for the API client.
 */
suspend fun apiRequestCoroutine(context: Context?,  openIntent: Boolean, fragment: WealthFragment, myParam: JSONObject): HttpResult<AddOptionBean> {
    val rt = try {
        ApiClients.getDefaultApi(fragment.mContext).insertOptional(
            myParam
        )
    } catch (e: Throwable) {
        // Catching Throwable means errors from the call are turned into an error result instead of
        // being thrown to the caller.
        HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
            .also {
                LogUtils.logError("ApiCaller", e.message)
            }

    }
    // Code 1 counts as success and skips all error handling below.
    if (rt.code == 1) {
        return rt;
    }
    when (rt.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logDebug("---->数据拉取失败")
        }
        500 -> {
            // Showing messages is switched to the main dispatcher because this suspend function
            // may be running on another one.
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }

        }
        504 -> {
            LogUtils.logWarning("断网中，没有网络缓存")
        }
        // Codes 1100201, 1110301 and 402 all open LoginCounterActivity with the code, differing
        // only in the "type" extra (2, 1 and 0), and only when openIntent is true and context is
        // non-null.
        1100201 -> {
            if (openIntent) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val gotoIntent =
                            Intent(context, LoginCounterActivity::class.java)
                        val extras = Bundle()
                        extras.putInt("code", rt.code)
                        extras.putInt("type", 2)
                        gotoIntent.putExtras(extras)
                        it.startActivity(gotoIntent)
                    }
                }

            }

        }
        1110301 -> {
            if (openIntent) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val gotoIntent =
                            Intent(context, LoginCounterActivity::class.java)
                        val extras = Bundle()
                        extras.putInt("code", rt.code)
                        extras.putInt("type", 1)
                        gotoIntent.putExtras(extras)
                        it.startActivity(gotoIntent)
                    }
                }
            }

        }
        400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }

        }
        // Unlike the other login launches, 401 opens LoginActivity without checking openIntent.
        401 -> {
            withContext(Dispatchers.Main) {
                context?.let {
                    val gotoIntent =
                        Intent(context, LoginActivity::class.java)
                    val extras = Bundle()
                    extras.putInt("code", rt.code)
                    gotoIntent.putExtras(extras)
                    it.startActivity(gotoIntent)
                }
            }


        }
        402 -> {
            if (openIntent) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val gotoIntent =
                            Intent(context, LoginCounterActivity::class.java)
                        val extras = Bundle()
                        extras.putInt("code", rt.code)
                        extras.putInt("type", 0)
                        gotoIntent.putExtras(extras)
                        it.startActivity(gotoIntent)

                    }
                }
            }


        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The stored networkStatus defaults to 1 when absent, and the message is shown only
            // while it equals 1.
            var networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(rt.msg)
                }
            }

        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logWarning("网络连接超时或者网络连接不可达")
            //不弹框
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logDebug("IO异常")
        }
        else -> {
            // Codes outside the holder list show the server message if there is one. Listed codes
            // are posted as an HttpErrorCodeEvent instead of showing a message.
            if (!AppConstants.ErrorCodes.HOLDER.codes().contains(rt.code)) {
                rt.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                     }

            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(rt.code))
            }
        }
    }
    // Failed results are returned too, so the caller must check the code itself.
    return rt;
}
