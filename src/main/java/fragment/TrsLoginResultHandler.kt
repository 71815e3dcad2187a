/*
 * Verifies a TRS login with params and reacts to any answer other than code 1. verifyTrsLogin
 * turns a thrown failure into an error result, and invoke then switches on the code, moving to the
 * Main dispatcher wherever it opens a screen or shows a message. The result is handed back
 * unchanged in every case, so the caller still tests code 1 itself.
 */
package fragment

import app.AppConstants

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import bean.TRSLoginBean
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

internal class TrsLoginResultHandler(
    private val context: Context?,
    private val useCache: Boolean,
    private val fragment: TrsHomeFragment,
    private val params: JSONObject
) {
    /**
     * Catches every Throwable, so a failure comes back as an HttpResult carrying
     * HttpErrorHandler's codes (4001 timeout, 6 parse, 4002 I/O, 4000 other). The API client is
     * built from fragment.mContext, while the error result gets the constructor's context.
     */
    private suspend fun verifyTrsLogin(kunlun: Boolean): HttpResult<TRSLoginBean> = try {
        ApiClients.getVerboseApi(fragment.mContext, kunlun).verifyTrsLogin(params)
    } catch (e: Throwable) {
        HttpErrorHandler.ErrorResultFactory.create<TRSLoginBean>(
            context, e
        ).apply {
            LogUtils.logErrorWithTag("ApiCaller", e.message)
        }
    }

    suspend operator fun invoke(): HttpResult<TRSLoginBean> {
        // 调用 verifyTrsLogin 获取结果
        val result = verifyTrsLogin(false)

        // Code 1 returns before the switch, so success causes no side effect here.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
            }

            400 -> {
                // param error
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            500 -> withContext(Dispatchers.Main) {
                // server error
                StockUtils.logMessage("server error")
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    fragment.startLoginActivity(context, result)
                }
            }

            // 402, 1110301 and 1100201 act only when useCache is true. Otherwise nothing happens
            // for them, not even a message.
            402 -> {
                if (useCache) {
                    withContext(Dispatchers.Main) {
                        fragment.startLoginCounterActivity(context, result)
                    }
                }
            }

            // Opens LoginCounterActivity with type 1, while 1100201 below uses type 2. A null
            // context opens nothing.
            1110301 -> {
                if (useCache) {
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
            }

            1100201 -> {
                if (useCache) {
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
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The stored value defaults to 1, so the message shows unless networkStatus was
                // set to another value.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus.toString() == "1") {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")

            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")

            504 -> LogUtils.logWarn("断网中，没有网络缓存")

            in AppConstants.ErrorCodeWhitelist.codes() -> {
                // When branches match in order, so a whitelisted code that an earlier branch also
                // names takes that branch and is never posted.
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }

            else -> result.msg?.let {
                // Any remaining code shows the server's message, and nothing when msg is null.
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(it)
                }
            }
        }
        return result
    }
}
