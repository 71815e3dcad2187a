package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class AccountPositionFragment {


    private suspend fun fetchTradeRecords(
        context: Context,
        redirectToLogin: Boolean,
        fragment: AccountPositionFragment,
        params: HashMap<String, Any>
    ): HttpResult<PageListBean<TradeRecordBean>> {
        val result: HttpResult<PageListBean<TradeRecordBean>> = try {
            ApiClients.getDefaultApi(fragment.mContext).getTodayTradeRecords( params)
        } catch (e: Throwable) {
            // Any Throwable becomes an error result, so the code dispatch below always runs and
            // this method never throws for a failed request.
            HttpErrorHandler.ErrorResultFactory.fromException(context, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }

        when (result.code) {
            1 -> {
                // success, nothing to handle
            }
            // UI calls switch to the main thread because the caller's dispatcher may not be Main.
            500 -> withContext(Dispatchers.Main) { showServerErrorToast() }
            400 -> withContext(Dispatchers.Main){ showParamErrorToast() }
            4000 -> {
                // The message is shown only when the stored "networkStatus" is 1, and also when it
                // was never stored, because the default is 1.
                if (Hawk.get("networkStatus", 1) == 1) {
                    val msg = result.msg
                    withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                }
            }

            4001 -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            4002 -> LogUtils.logInfo("IO异常")
            401 -> withContext(Dispatchers.Main) { launchLoginActivity(context, result) }
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            6 -> {
                LogUtils.logInfo("---->数据拉取失败")
            }
            1110301 -> {
                // Each counter-login redirect happens only when redirectToLogin is set. Otherwise
                // the code is returned with no UI action.
                if (redirectToLogin) {
                    withContext(Dispatchers.Main) { launchLoginCounterType1(context, result) }
                }
            }
            1100201 -> {
                if (redirectToLogin) {
                    withContext(Dispatchers.Main) { launchLoginCounterType2(context, result) }
                }
            }

            402 -> {
                if (redirectToLogin) {
                    withContext(Dispatchers.Main) { launchLoginCounterType0(context, result) }
                }
            }
            else -> {
                // Whitelisted codes are posted on EventBus for a subscriber to handle; every other
                // unknown code shows the server message, and only when it is non-null.
                if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                }
            }
        }
        return result
    }

    private fun updateTimeLineViews(
        position: PositionBean?,
        rec: TradeRecordBean?,
        fragment: AccountPositionFragment,
        result: HttpResult<TimeLineListBean>
    ) {
        // Both popups get the same result.data when both beans are non-null, and neither is
        // updated when both are null.
        if (position != null) {
            getPositionPopWindowOf(fragment).setData(result.data)
        }
        if (rec != null) {
            getTradeRecordPopWindowOf(fragment).setData(result.data)
        }
    }

    private fun launchLoginActivity(context: Context?, result: HttpResult<*>) {
        // A null context silently skips the login redirect.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The "type" extra tells LoginCounterActivity which code led here: 402 gives 0, 1110301 gives
     * 1 and 1100201 gives 2.
     */
    private fun launchLoginCounterType0(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun launchLoginCounterType1(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun launchLoginCounterType2(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun showParamErrorToast() {
        StockUtils.logMessage("param error")
    }


}
