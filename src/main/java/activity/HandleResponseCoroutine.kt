/*
 * Fetches the user index through the verbose API and converts any failure other than cancellation
 * into an HttpResult with the error converter, so callers get a result object instead of an
 * exception. The also block then branches on the result code. Code 1 passes through untouched.
 * Offline, timeout, IO and parse codes are only logged. Other codes show a message or open a login
 * screen, with that UI work switched to Dispatchers.Main. Codes not matched earlier either show
 * their msg or are posted as an HttpErrorCodeEvent.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.UserBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * Returns an HttpResult unless cancelled: thrown errors become a converted result, and side effects such as
 * messages and redirects run before the caller gets it.
 */
suspend fun CoroutineScope.handleResponseCoroutine(mContext: Context?,isNeedMsg:Boolean,activity:PersonDataActivity): HttpResult<UserBean> {
    return try {
        ApiClients.getVerboseApi(activity, false).getUserIndex()
    }
    catch (e: Throwable) {
        // Rethrowing keeps coroutine cancellation working; without it a cancelled call would
        // become an error result and run the message and redirect handling below.
        if (e is CancellationException) throw e
        val converter = HttpErrorHandler.ErrorResultFactory;
        val result = converter.convert(mContext, e)
        LogUtils.logError("ApiCaller",e.message)
        result
    }.also {
        // Code 1 counts as success: return@also skips all handling, but the result is still
        // returned to the caller.
        if (it.code == 1) return@also;
        when (it.code) {
            504 -> {
                //断网
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            // 401 redirects whatever isNeedMsg is, unlike 402, 1100201 and 1110301, which only act
            // when isNeedMsg is true.
            401 -> withContext(Dispatchers.Main) {
                //重定向
                openLoginAction(mContext, it)
                }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns the default 1 when the key is missing, so the message still shows
                // in that case; any other stored value suppresses it.
                val networkStatus: Int? = Hawk.get("networkStatus", 1);
                if (networkStatus == 1) withContext(Dispatchers.Main) {
                    StockUtils.showMsg(it.msg)
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logFailure("IO异常")
            }
            400 -> withContext(Dispatchers.Main) {
                StockUtils.showMsg("param error")
            }
            402 -> if (isNeedMsg) withContext(Dispatchers.Main) {
                //重定向
                LoginRedirectType0(mContext, it)
            }
            500 -> withContext(Dispatchers.Main) {
                StockUtils.showMsg("server error")
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logFailure("---->数据拉取失败")
            }
            // Builds the same intent as loginCounterNavigation, but the bundle type is 2 instead
            // of 0; with a null context nothing happens.
            1100201 -> if (isNeedMsg) withContext(Dispatchers.Main) {
                //重定向
                if (mContext != null) {
                    val intent = Intent(mContext, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code",it.code)
                    bundle.putInt("type",2)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
            1110301 -> if (isNeedMsg) withContext(Dispatchers.Main) {
                //重定向
                LoginRedirectType1(mContext, it)
            }
            else -> {
                // Codes missing from the holder list show their msg, and nothing happens when msg
                // is null. Codes in the list are broadcast on the default EventBus for subscribers
                // to handle.
                if (!AppConstants.ErrorCodes.HOLDER.codes().contains(it.code)) {
                    it.msg?.let { it1 ->
                        withContext(Dispatchers.Main) {
                            StockUtils.showMsg(it1)
                        }
                    }
                } else {
                    val postEvent = HttpErrorCodeEvent(it.code)
                    EventBus.getDefault().post(postEvent)
                }
            }
        }
    }
}
