/*
 * Fetches a page list of index symbols through the default API client built from the fragment's
 * mContext, and always returns the resulting HttpResult. Any exception from that request is turned
 * into an error result and logged. A code of 1 returns straight away. Any other code goes through
 * one when block: some codes only log, some show a message, login-related codes open LoginActivity
 * or LoginCounterActivity with the code in the extras, and whitelisted codes are posted on
 * EventBus. Work that shows messages or starts activities runs on Dispatchers.Main through
 * withContext, while the rest of invoke stays on the caller's dispatcher.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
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

/**
 * The context is used to build error results and to start activities, and it may be null. When it
 * is null, no activity is started. The request itself takes fragment.mContext instead.
 */
class ApiRequestCoroutine(private val context: Context?, private val param: JSONObject, private val allowRedirect: Boolean, private val fragment: MarketFragment) {
    suspend operator fun invoke(): HttpResult<PageListBean<StockBaseBean>> {
        val result = run {
            // runCatching catches any Throwable thrown while building the client or making the
            // request, so a failed request still yields a result rather than an exception.
            return@run kotlin.runCatching {
                ApiClients.getDefaultApi(
                    fragment.mContext
                ).getIndexSymbolList(param)
            }.getOrElse {
                // The factory turns the throwable into an error result, and that result's code
                // picks a branch below. The throwable's message is logged under the tag ApiCaller.
                HttpErrorHandler.ErrorResultFactory.createResult<PageListBean<StockBaseBean>>(context, it).also { errorResult ->
                    LogUtils.logWithTag("ApiCaller", it.message)
                }
            }
        }
        // Code 1 is the only result returned without any side effect.
        if (result.code == 1) {
            return result
        }
        // Kotlin's when takes the first matching branch, so if an HttpErrorHandler constant equals
        // one of the literal codes, the earlier branch wins.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            // 401 opens LoginActivity whether or not allowRedirect is set.
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle().also {
                            it.putInt("code", result.code)
                        }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            // The 402, 1100201 and 1110301 branches start LoginCounterActivity only when
            // allowRedirect is true. They pass type 0, 2 and 1 respectively; for example, 1100201
            // sends code 1100201 with type 2.
            402 -> {
                if (allowRedirect) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle().also {
                                it.putInt("code", result.code)
                                it.putInt("type", 0)
                            }
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            1100201 -> {
                if (allowRedirect) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle().also {
                                it.putInt("code", result.code)
                                it.putInt("type", 2)
                            }
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (allowRedirect) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle().also {
                                it.putInt("code", result.code)
                                it.putInt("type", 1)
                            }
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            else -> {
                // This nested when is reached only by codes that matched no branch above.
                when (result.code) {
                    4000 -> {
                        // The default of 1 means a missing networkStatus key still shows the
                        // message.
                        val status = Hawk.get("networkStatus", 1)
                        if (status == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(result.msg)
                            }
                        }
                    }
                    else -> {
                        // Whitelisted codes show no message; subscribers receive them as an
                        // HttpErrorCodeEvent instead. Other codes show msg only when it is
                        // non-null.
                        if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                            HttpErrorCodeEvent(result.code).also {
                                EventBus.getDefault().post(it)
                            }
                        } else {
                            val msg = result.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(msg)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error results are returned too, so callers must check code themselves.
        return result
    }
}
