package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import bean.WarnListBean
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

class DataFragment {
    internal class Loader {
        /**
         * Never throws for a failed request: any Throwable becomes an error result. The result is
         * returned whatever its code, so callers must check the code themselves.
         */
        private suspend fun fetchWarnList(context: Context?, showError: Boolean, fragment: DataFragment, paramMap: JSONObject): HttpResult<WarnListBean> {
            val result = try {
                ApiClients.getDefaultApi(fragment.mContext).getWarnList(paramMap)
            } catch (e: Throwable) {
                HttpErrorHandler.ErrorResultFactory.create<WarnListBean>(context, e)
                    .also { LogUtils.logError("ApiCaller", e.message) }
            }
            // Code 1 means success. Every other code goes to exactly one branch below.
            if (result.code != 1) {
                val errorCode = result.code
                when (errorCode) {
                    6 -> LogUtils.logWarn("---->数据拉取失败")
                    4002 -> LogUtils.logWarn("IO异常")
                    504 -> LogUtils.logInfo("断网中，没有网络缓存")
                    401 -> {
                        // Screen launches and messages are switched to the main thread, because
                        // this suspend function may run on another dispatcher.
                        withContext(Dispatchers.Main) { openLoginAction(context, result) }
                    }
                    // Codes 1100201, 1110301 and 402 open the login counter screen with type 2, 1
                    // and 0, and only when showError is set.
                    1100201 -> if (showError) {
                        withContext(Dispatchers.Main) {
                            showOtherDeviceLoginDilaog(context, errorCode, 2)
                        }
                    }
                    1110301 -> if (showError) {
                        withContext(Dispatchers.Main) {
                            showOtherDeviceLoginDilaog(context, errorCode, 1)
                        }
                    }
                    4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    402 -> if (showError) {
                        withContext(Dispatchers.Main) {
                            showOtherDeviceLoginDilaog(context, errorCode, 0)
                        }
                    }
                    500 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                    400 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                    // Hawk returns 1 when networkStatus was never stored, so this message shows
                    // unless a different status was saved.
                    4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                    else -> if (AppConfig.ErrorCodeRegistry.ErrorCodeRegistryHolder.get()
                            .contains(errorCode)
                    ) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(errorCode))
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
            return result
        }

        // Opens the login counter screen with the error code and the kind of conflict
        private fun showOtherDeviceLoginDilaog(context: Context?, code: Int, type: Int) {
            // With a null context, no screen is opened and the call does nothing.
            if (context != null) {
                val intent = Intent(context, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", code)
                bundle.putInt("type", type)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }
}
