package activity

import android.app.Activity
import android.content.Context

import app.AppConstants
import app.AssetStorage
import app.UserPrefs

import bean.AssetBaseBean
import bean.HttpResult
import bean.UserCounterBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent
import event.LoginSuccessEvent

import http.ApiServiceFactory
import http.HttpErrorHandler

import java.security.PublicKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.ActivityRouter
import utils.LogUtils
import utils.RsaUtils
import utils.StockUtils

class LoginCounterActivity {

    private class LoginCoroutine(
        private val accountId: String,
        private val password: String,
        private val token: String,
        private val activity: LoginCounterActivity
    ) {
        /**
         * accountId	账户帐号
         * password	登录密码
         * token	双因子登录标签
         */
        suspend fun run() {
            val params = JSONObject()
            params.put("accountId", accountId)
            params.put("password", password)
            params.put("token", token)
            // The request runs on the IO dispatcher, and everything after it runs on Main, because
            // the success and dismiss actions touch the UI.
            val result: HttpResult<UserCounterBean> = withContext(Dispatchers.IO) {
                loginResult(activity, dialog=true, params=params)
            }
            // LoginSuccessAction gets the plain password here; it is stored only after it is
            // encrypted.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    LoginSuccessAction(accountId, activity,password)
                }
            } else {
                withContext(Dispatchers.Main) {
                    DismissDialogAction(activity)
                }
            }
        }

        private suspend fun loginResult(context: Context, dialog: Boolean, params: JSONObject): HttpResult<UserCounterBean> {
            // a failed request is turned into an error result and handled like any other code
            val result = try {
                ApiServiceFactory.getVerboseApi(
                    activity,
                    handleError = false
                ).loginWithTwoFactor(
                    params
                )
            } catch (throwable: Throwable) {
                val errorResult = HttpErrorHandler.create(context, throwable)
                LogUtils.logError("ApiCaller", throwable.message)
                errorResult
            }
            // Every branch returns the result unchanged. Only code 1 counts as success; any other
            // code makes run() dismiss the dialog.
            return if (result.code == 1) {
                result
            } else when (result.code) {
                // The follow-up login screens for 1100201, 1110301 and 402 open only when dialog
                // is true. 401 opens the login screen whatever dialog is.
                1100201 -> {
                    if (dialog) {
                        withContext(Dispatchers.Main) {
                            OpenLoginType2(context, result)
                        }
                    }
                    result
                }
                1110301 -> {
                    if (dialog) {
                        withContext(Dispatchers.Main) {
                            OpenLoginType1(context, result)
                        }
                    }
                    result
                }
                402 -> {
                    if (dialog) {
                        withContext(Dispatchers.Main) {
                            OpenLoginType0(context, result)
                        }
                    }
                    result
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginActivity(context, result)
                    }
                    result
                }
                4001 -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    result
                }
                4002 -> { LogUtils.logWarn("IO异常")
                    result
                }
                4000 -> {
                    // The message shows only when the stored "networkStatus" is 1. A missing value
                    // defaults to 1, so it also shows then.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                    result
                }
                6 -> {
                    LogUtils.logWarn("---->数据拉取失败")
                    result
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                    result
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                    result
                }
                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                    result
                }
                else -> {
                    // Codes in the whitelist are not shown to the user. They are posted as
                    // HttpErrorCodeEvent for subscribers instead. A null msg shows nothing.
                    if (!AppConstants.ErrorCodeWhitelist.get()
                            .contains(result.code)
                    ) {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(msg)
                            }
                        }
                    } else {
                        EventBus.getDefault()
                            .post(
                                HttpErrorCodeEvent(
                                    result.code
                                )
                            )
                    }
                    result
                }
            }
        }
    }


    private class LoginSuccessHandler(
        private val result: HttpResult<AssetBaseBean>,
        private val activity: LoginCounterActivity,
        private val password: String
    ) {
        suspend fun run() {
            UserPrefs.setTradeAccountOpen(true)
            AssetStorage.saveAssetBase(result.data)

            // Dismiss only a dialog that is pending and still showing.
            if (isDialogPending(activity) && getDialogBuilder(activity).isShowing) {
                getDialogBuilder(activity).dismiss()
            }
            val keyStr =
                "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ=="
            // If parsing returns null, no encrypted password is saved and the rest of the success
            // steps still run.
            val pubKey: PublicKey? = RsaUtils.parsePublicKey(keyStr)
            pubKey?.let { it ->
                AssetStorage.setAsset(RsaUtils.encryptByPublicKey(password, it))
            }
            // 保存失败尝试次数
            UserPrefs.saveFingerPasswordWrongCount(5)
            // The timestamp is left unchanged when the fast-login counter is 2.
            if(UserPrefs.getFastLoginCounter() != 2){
                Hawk.put("loginCounterTime", System.currentTimeMillis())
            }
            EventBus.getDefault().post(LoginSuccessEvent())
            // For 1110301 the user goes on to MainActivity. Otherwise this screen ends with
            // RESULT_OK for its caller.
            if (getErrorCode(activity) == 1110301) {
                ActivityRouter.navigate(MainActivity::class.java)
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

}
