package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

class AccountTRSActivity {

    private class TradeRecordFetcher {
        // 拉取成交记录，失败时按错误码分别处理，结果原样返回
        public suspend fun TradeRecordLoader(
            context: Context?,
            isRefresh:Boolean, activity: AccountTRSActivity): HttpResult<PageListBean<TradeRecordBean>?> {
            // Any Throwable from the request becomes an HttpResult, so a failed request reaches
            // the code checks below instead of propagating to the caller.
            val call: HttpResult<PageListBean<TradeRecordBean>?> = try {
                ApiClients.getDefaultApi(activity).getTodayTrsOrders()
            } catch (throwable: Throwable) {
                val errorResult = HttpErrorHandler.ErrorResultFactory.toHttpResult(context, throwable)
                LogUtils.logError("ApiCaller", throwable.message)
                errorResult
            }

            // Code 1 skips all handling. Any other code gets at most a log, message, screen or
            // event, and the result is returned either way.
            if (call.code != 1) {
                val code: Int = call.code
                when (code) {
                    500 -> {
                        // Messages and activity starts switch to the main dispatcher, whatever
                        // dispatcher the caller runs on.
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("server error")
                        }
                    }
                    // Codes 504, 6, 4001 and 4002 are only logged, and nothing is shown to the
                    // user.
                    504 -> {
                        LogUtils.logInfo("断网中，没有网络缓存")
                    }
                    6 -> {
                        LogUtils.logWarning("---->数据拉取失败")
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("param error")
                        }
                    }
                    401 -> {
                        withContext(Dispatchers.Main) {
                            // With a null context no screen opens, but the result is still
                            // returned.
                            context?.let {
                                val intent = Intent(it, LoginActivity::class.java)
                                val params = Bundle()
                                params.putInt("code", call.code)
                                intent.putExtras(params)
                                it.startActivity(intent)
                            }
                        }
                    }
                    402 -> {
                        // Only a refresh opens LoginCounterActivity. The "type" extra is 0 here, 1
                        // for 1110301 and 2 for 1100201.
                        if (isRefresh) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val params = Bundle()
                                    params.putInt("code", call.code)
                                    params.putInt("type", 0)
                                    intent.putExtras(params)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                    4000 -> {
                        // The message shows only when the stored networkStatus is 1, which is also
                        // the default when nothing is stored.
                        val netWorkCode = Hawk.get("networkStatus", 1)
                        when (netWorkCode) {
                            1 -> {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(call.msg)
                                }
                            }
                        }
                    }
                    4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.logWarning("IO异常")
                    1110301 -> {
                        if (isRefresh) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val params = Bundle()
                                    params.putInt("code", call.code)
                                    params.putInt("type", 1)
                                    intent.putExtras(params)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                    1100201 -> {
                        if (isRefresh) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val params = Bundle()
                                    params.putInt("code", call.code)
                                    params.putInt("type", 2)
                                    intent.putExtras(params)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                    else -> if (AppConstants.ErrorCodes.HOLDER.codes().contains(call.code)) {
                        // Codes listed in HOLDER are posted as events instead of shown here. Other
                        // codes show msg only when it is non-null.
                        EventBus.getDefault().post(HttpErrorCodeEvent(call.code))
                    } else {
                        val content = call.msg
                        if (content != null) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(content)
                            }
                        }
                    }
                }
            }

            // Callers must check code themselves, because failed results are returned too.
            return call;
        }
    }

}
