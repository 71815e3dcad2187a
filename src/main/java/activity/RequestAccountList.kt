/*
 * Fetches the account list through the verbose API, turns any thrown error into an error result,
 * then reacts to the result code on the calling coroutine. It switches to the main dispatcher only
 * for StockUtils messages and activity launches. Some codes only log, several reopen
 * LoginCounterActivity with a type extra when more is true, and 401 runs OpenLoginActivity. Other
 * codes are shown or posted on EventBus depending on a whitelist. The result is returned unchanged
 * whichever branch runs.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * 顶层挂起函数：执行网络请求并负责错误处理与 UI 分发（切回主线程执行 UI 操作）
 */
internal suspend fun requestAccountList(
    context: Context?, more: Boolean, activity: LoginCounterActivity
): HttpResult<PageListBean<AccountSelectBean>> {
    val api = ApiClients.getVerboseApi(activity, false)

    // A throw never escapes: the factory's error result goes through the same when as a normal
    // response.
    val result = try {
        api.getOtcAccountList()
    } catch (t: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, t)
        utils.LogUtils.logError("ApiCaller", t.message)
        errorResult
    }

    when (result.code) {
        // Code 1 needs no handling here.
        1 -> {
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            utils.LogUtils.logWarning("---->数据拉取失败")
        }

        500 -> {
            withContext(Dispatchers.Main) { utils.StockUtils.logMessage("server error") }
        }

        504 -> {
            utils.LogUtils.logInfo("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            utils.LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }

        HttpErrorHandler.CODE_IO -> {
            utils.LogUtils.logWarning("IO异常")
        }

        400 -> {
            withContext(Dispatchers.Main) { utils.StockUtils.logMessage("param error") }
        }

        // With more false these codes do nothing; with more true a fresh LoginCounterActivity is
        // started, 1100201 carrying type 2, 1110301 type 1 and 402 type 0.
        1100201 -> if (more) {
            withContext(Dispatchers.Main) {
                // A null context skips the launch instead of throwing.
                val mContext = context ?: return@withContext
                val intent = Intent(mContext, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                bundle.putInt("type", 2)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }

        1110301 -> if (more) {
            withContext(Dispatchers.Main) {
                val mContext = context ?: return@withContext
                val intent = Intent(mContext, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                bundle.putInt("type", 1)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }

        401 -> {
            withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
        }

        402 -> if (more) {
            withContext(Dispatchers.Main) {
                val mContext = context ?: return@withContext
                val intent = Intent(mContext, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                bundle.putInt("type", 0)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // Unknown-code messages are shown only when the stored networkStatus is 1, which is
            // also the default when nothing is stored.
            val networkStatus = com.orhanobut.hawk.Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { utils.StockUtils.logMessage(result.msg) }
            }
        }

        else -> {
            val errorStatusList = app.AppConstants.ErrorCodeWhitelist.whitelist()
            // Codes outside the whitelist show their message if it is non-null; whitelisted codes
            // show nothing and are broadcast as HttpErrorCodeEvent for subscribers.
            if (!errorStatusList.contains(result.code)) {
                var errMsg = result.msg
                if (errMsg != null) {
                    withContext(Dispatchers.Main) {
                        utils.StockUtils.logMessage(errMsg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }

    // Every branch falls through to here, so the caller always gets the response or factory-built
    // result whatever side effect ran.
    return result
}
