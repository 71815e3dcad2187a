/*
 * Sends the account and password to the login endpoint on the IO dispatcher and reacts to the
 * result code there before reporting back to the activity. Thrown errors become error results, so
 * they go through the same code switch as server replies. Depending on the code, that switch logs,
 * shows a message, reopens the login screen with extras, or posts an EventBus event. Only code 1
 * counts as success; any other code, even one that has just started a new activity, still ends in
 * the failure callback.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.AssetBaseBean
import bean.HttpResult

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

/**
 * Runs the request on IO and ends on Main with exactly one of handleLoginSuccess or
 * dismissLoginProgress.
 */
suspend fun loginTask(activity: LoginCounterActivity, account: String, password: String) {
    // Both keys are always set, since the String parameters are non-null and let just runs its
    // block.
    val params = HashMap<String, Any>()
    account.let { params["account"] = it }
    password.let { params["password"] = it }

    val result = withContext(Dispatchers.IO) {
        val context: Context = activity
        // Whether error codes that require logging in again open the login page
        val jumpToLogin = true

        @Suppress("CheckResult")
        val result: HttpResult<AssetBaseBean> = try {
            ApiClients.getVerboseApi(activity,false).loginOtc(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.toErrorResult<AssetBaseBean>(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }

        // Success skips the error switch entirely and is returned unchanged.
        if(result.code == 1){
            return@withContext result
        }

        when (result.code) {
            // Message calls hop to Main, while plain log calls stay on the IO thread.
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing networkStatus entry counts as 1, so the message shows unless a
                // different status has been stored.
                when (Hawk.get<Int>("networkStatus", 1)) {
                    1 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logInfo("IO异常")
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logInfo("---->数据拉取失败")
            401 -> withContext(Dispatchers.Main) {
                context?.let {
                    OpenLoginActivity(context,result)()
                }
            }
            // Codes 402, 1100201 and 1110301 each open LoginCounterActivity with the code and a
            // type extra of 0, 2 and 1 respectively.
            402 -> if (jumpToLogin) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code",result.code)
                    bundle.putInt("type",0)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            }
            1100201-> if (jumpToLogin) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code",result.code)
                    bundle.putInt("type",2)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            1110301-> if (jumpToLogin) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code",result.code)
                    bundle.putInt("type",1)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            else -> {
                // A non-whitelisted code shows its msg only when msg is non-null; a whitelisted
                // code shows nothing and is instead posted as an HttpErrorCodeEvent.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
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

        return@withContext result
    }

    // This is the result returned by the IO block, so a caught exception lands in the else branch.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            activity.handleLoginSuccess(account, result,password)
        }
    } else {
        withContext(Dispatchers.Main) {
            // Handle failure
            activity.dismissLoginProgress()
        }
    }

}
