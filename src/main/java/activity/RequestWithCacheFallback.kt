package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult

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
     * Calls checkUserSms and turns a thrown error into an error result instead of rethrowing, so
     * callers always get a result back.
     */
    private suspend fun requestWithCacheFallback(
        context: Context?,
        isUseLoginCounter: Boolean,
        mActivity: SMSCodeActivity,
        params: HashMap<String, Any>
    ): HttpResult<Any> {
        val result = try {
            ApiClients.getVerboseApi(mActivity, false).checkUserSms(params)
        } catch (throwable: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create(context, throwable).also {
                LogUtils.errorWithTag("ApiCaller", throwable.message)
            }
        }

        // Code 1 is success and returns before any navigation or message.
        if (result.code == 1) return result

        when (result.code) {
            401 -> {
                // Starting activities and showing messages are switched onto the main dispatcher,
                // since this suspend function may run elsewhere.
                withContext(Dispatchers.Main) {
                    // With no context the screen is skipped silently, and the result is still
                    // returned.
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            // Codes 402, 1110301 and 1100201 open the same screen only when isUseLoginCounter is
            // set, passing type 0, 1 and 2; 401 opens it regardless, with no type.
            402 -> {
                if (isUseLoginCounter) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (isUseLoginCounter) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
            1100201 -> {
                if (isUseLoginCounter) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            // Codes 6, 4002, 4001 and 504 are only logged, with nothing shown.
            6 -> {
                LogUtils.error("---->数据拉取失败")
            }
            4002 -> {
                LogUtils.error("IO异常")
            }
            4000 -> {
                // With no stored value this defaults to 1, so the message is shown.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            4001 -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            else -> {
                // Codes outside the whitelist show the server message when it is non-null;
                // whitelisted codes are posted as an event instead.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes.contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }

        return result
    }
