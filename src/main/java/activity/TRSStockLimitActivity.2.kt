package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.QuoteBean
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils

class TRSStockLimitActivity {
    // region 网络调用封装
    private suspend fun fetchQuote(
        context: Context,
        z: Boolean,
        activity: TRSStockLimitActivity,
        map: HashMap<String, Any>
    ): HttpResult<QuoteBean> {
        // A throwing call does not escape. It becomes an error HttpResult and goes through the
        // same code dispatch, so every path returns a result.
        val it2 = try {
            ApiClients.getApiForServer(activity, 0).getSecurityInfo(map)
        } catch (th: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, th)
            LogUtils.logTagged("ApiCaller", th.message)
            errorResult
        }

        // Every branch returns it2 unchanged, so callers still check code themselves. UI work is
        // switched to Dispatchers.Main because this may run on a background dispatcher.
        return when (it2.code) {
            1 -> it2
            6 -> {
                LogUtils.logError("---->数据拉取失败")
                it2
            }

            500 -> {
                withContext(Dispatchers.Main) { showServerError() }
                it2
            }

            400 -> {
                withContext(Dispatchers.Main) { showParamError() }
                it2
            }

            401 -> {
                withContext(Dispatchers.Main) { openLoginActivity(context, it2) }
                it2
            }

            402 -> {
                // Codes 402, 1110301 and 1100201 open LoginCounterActivity only when z is true,
                // with type 0, 1 and 2 respectively. Otherwise the result is just returned.
                if (z) {
                    withContext(Dispatchers.Main) {
                        openLoginCounterType0(context, it2)
                    }
                }
                it2
            }

            1110301 -> {
                if (z) {
                    withContext(Dispatchers.Main) {
                        openLoginCounterType1(context, it2)
                    }
                }
                it2
            }

            1100201 -> {
                if (!z) return it2
                withContext(Dispatchers.Main) {
                    openLoginCounterType2(context, it2)
                }
                it2
            }

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
                it2
            }

            4002 -> {
                LogUtils.logError("IO异常")
                it2
            }

            4000 -> {
                // The toast shows only when the stored "networkStatus" is 1, and an unset key also
                // counts as 1.
                if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToast(it2) }
                }
                it2
            }

            4001 -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
                it2
            }

            else -> {
                // Whitelisted codes are posted as HttpErrorCodeEvent for a subscriber to handle
                // and get no toast. Other codes show their msg, and nothing is shown when msg is
                // null.
                if (AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes()
                        .contains(it2.code)
                ) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(it2.code))
                } else {
                    val msg = it2.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { MessageToast(msg) }
                    }
                }
                it2
            }
        }
    }

    // endregion

    // region 辅助方法
    private fun dismissAndFinish() {
        dismissProgressDialog()
        ToastUtils.showToast(StockUtils.getStringRes(this, R.string.Pg), true)
        finish()
    }

    private fun dismissProgress() {
        dismissProgressDialog()
    }

    private fun openLoginActivity(context: Context?, result: HttpResult<QuoteBean>) {
        // A null context skips navigation silently. The result's code is passed as the "code"
        // extra.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
            })
            context.startActivity(intent)
        }
    }


    private fun openLoginCounterType0(context: Context?, result: HttpResult<QuoteBean>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 0)
            })
            context.startActivity(intent)
        }
    }

    private fun openLoginCounterType1(context: Context?, result: HttpResult<QuoteBean>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 1)
            })
            context.startActivity(intent)
        }
    }

    private fun openLoginCounterType2(context: Context?, result: HttpResult<QuoteBean>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 2)
            })
            context.startActivity(intent)
        }
    }

    private fun showParamError() {
        StockUtils.logMessage("param error")
    }

    private fun showServerError() {
        StockUtils.logMessage("server error")
    }
    // endregion
}
