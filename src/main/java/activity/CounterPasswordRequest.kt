package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.UserCounterBean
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
 * Calls the password-change endpoint and always hands back an HttpResult. If the call throws, the
 * error factory builds a result instead. Any code other than 1 gets a side effect (a log line, a
 * message, navigation or an event) before that same result is returned. The context is used for
 * conversion and navigation, while the activity only supplies the API client.
 */
suspend fun counterPasswordRequest(context: Context?, sign: Boolean, activity: SetCounterPasswordActivity, params: HashMap<String, Any?>): HttpResult<UserCounterBean> {
    val result = try {
        ApiClients.getVerboseApi(activity, false).changeAccountPass(params)
    } catch (t: Throwable) {
        // The converted result has whatever code the factory assigns, so a thrown failure passes
        // through the same code branches below as a server reply.
        HttpErrorHandler.ErrorResultFactory.convert(context, t).also {
            LogUtils.logError("ApiCaller", t.message)
        }
    }
    // code 1 is success and needs no further handling
    if (result.code == 1) {
        return result
    }
    // The also block runs only for its side effects, and the caller gets the result unchanged.
    // Only the first matching branch runs.
    return result.also {
            if (it.code == 6) {
                LogUtils.logError("---->数据拉取失败")
            }else if (it.code ==500){
                // Showing a message and navigating are switched to the Main dispatcher, because
                // this suspend function may run off the main thread.
                withContext(Dispatchers.Main){
                    StockUtils.logMessage("server error")
                }
            } else if (it.code == 400) {
                withContext(Dispatchers.Main){
                    StockUtils.logMessage("param error")
                }
            } else if (it.code == 401) {
                withContext(Dispatchers.Main) {
                    navigateLoginActivity(context, it)
                }
            } else if(it.code == 504){
                LogUtils.logWarning("断网中，没有网络缓存")
            } else if(it.code==402) {
                // When sign is false, codes 402, 1100201 and 1110301 are returned with no action
                // at all.
                if (sign) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            // The three login-page branches differ only in the "type" extra: 0 for
                            // 402, 2 for 1100201 and 1 for 1110301. Each branch also passes the
                            // code under "code".
                            val loginPage = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", it.code)
                            bundle.putInt("type",0)
                            loginPage.putExtras(bundle)
                            context.startActivity(loginPage)
                        }
                    }
                }
            }else if(it.code== 1100201){
                if (sign){
                    withContext(Dispatchers.Main){
                        if (context!=null){
                            val loginPage = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code",it.code)
                            bundle.putInt("type",2)
                            loginPage.putExtras(bundle)
                            context.startActivity(loginPage)
                        }
                    }
                }
            }else if(it.code== 1110301){
                if (sign){
                    withContext(Dispatchers.Main){
                        if (context!=null){
                            val loginPage = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code",it.code)
                            bundle.putInt("type",1)
                            loginPage.putExtras(bundle)
                            context.startActivity(loginPage)
                        }
                    }
                }
            }else if(it.code == 4001){
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            } else if(it.code == 4002) {
                LogUtils.logError("IO异常")
            } else if (it.code == 4000) {
                // The message is shown only when the stored "networkStatus" is 1, which is also
                // the value used when nothing is stored.
                if (Hawk.get("networkStatus",1)==1){
                    withContext(Dispatchers.Main){
                        StockUtils.logMessage(it.msg)
                    }
                }
            } else if (!AppConstants.ErrorCodes.HOLDER.codes().contains(it.code)) {
                if (it.msg != null) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it.msg!!)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(it.code))
            }
    }
}
