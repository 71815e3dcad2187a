package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.AppConstants
import app.AssetStorage
import app.UserPrefs
import bean.AssetBaseBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.LoginTypeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.security.PublicKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.RsaUtils

class LoginAssetFragment : BaseFragment() {

    private suspend fun loginWithCredentials(phone: String, password: String) {
        val paramMap = JSONObject()
        paramMap.put("account", phone)
        paramMap.put("password", password)
        val resultBean: HttpResult<AssetBaseBean> =
            withContext(Dispatchers.IO) { loginRequestCaller(mContext, true, this@LoginAssetFragment, paramMap) }
        // Only code 1 goes on to the success handling. Every other code has already been handled
        // inside loginRequestCaller, so here only the progress dialog is closed.
        if (resultBean.code == 1) {
            withContext(Dispatchers.Main) { loginResultCoroutine(resultBean, phone, password) }
        } else withContext(Dispatchers.Main) { dismissLoginProgress() }
    }

    // Performs the login request; on failure the error result still goes through the code handling below
    private suspend fun loginRequestCaller( context: Context, showError: Boolean, target:LoginAssetFragment,paramMap: JSONObject): HttpResult<AssetBaseBean> {
        var resultBean: HttpResult<AssetBaseBean>
        try {
            resultBean = ApiClients.getVerboseApi(target.mContext, false).loginOtc(paramMap)
        } catch (throwable: Throwable) {
            // A thrown exception is turned into an HttpResult so it goes through the same code
            // handling, and the caller always gets a result back.
            resultBean = HttpErrorHandler.ErrorResultFactory.create(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
        }
        if (resultBean.code != 1) {
            when (resultBean.code) {
                // This runs on the IO dispatcher, so toasts and activity starts switch to Main
                // first.
                500 -> {  withContext(Dispatchers.Main) { showServerErrorToast() }}
                400 -> { withContext(Dispatchers.Main) { showParamErrorToast() } }
                504 -> { LogUtils.logInfo("断网中，没有网络缓存") }
                4000 -> {
                    // Hawk returns 1 when the key is absent, so the 4000 handling runs unless a
                    // different status has been stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main) { handleNetworkError(resultBean) }
                    }
                }
                4001 -> { LogUtils.logInfo("网络连接超时或者网络连接不可达") }
                6 -> { LogUtils.logWarn("---->数据拉取失败") }
                4002 -> { LogUtils.logWarn("IO异常") }
                401 -> { withContext(Dispatchers.Main) { startLoginActivity(context, resultBean) }}
                // showError gates only the 402, 1110301 and 1100201 redirects. The 401 redirect
                // always happens.
                402 -> { if (showError) { withContext(Dispatchers.Main) { startLoginCounterActivity(context, resultBean) } } }
                1110301 -> { if (showError) { withContext(Dispatchers.Main) { startLoginCounterActivityTypeOne(context, resultBean) } } }
                1100201 -> { if (showError) { withContext(Dispatchers.Main) { startLoginCounterActivityTypeTwo(context, resultBean) } } }
                else -> {
                    // Codes listed in HOLDER are posted on the EventBus and never toasted. Any
                    // other code shows a toast only when msg is non-null.
                    if (AppConstants.ErrorCodes.HOLDER.codes.contains(resultBean.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(resultBean.code))
                    } else {
                        if (resultBean.msg != null) {
                            withContext(Dispatchers.Main) { showStringToast(resultBean.msg!!) }
                        }
                    }
                }
            }
        } else { return resultBean }
        return resultBean
    }

    private fun showLoginSuccess(resultBean: HttpResult<AssetBaseBean>) {
        AssetStorage.saveAssetBase(resultBean.data)
        if (isPasswordMode && tokenDialog!!.isShowing) {
            tokenDialog!!.dismiss()
        }
        val assetBase = AssetStorage.getAssetBase()
        // A missing asset base hides piStatusView, the same as a piStatus other than 1.
        if (assetBase != null && assetBase.piStatus == 1) binding!!.piStatusView.visibility =
            View.VISIBLE else binding!!.piStatusView.visibility = View.GONE
        dismissProgressDialog()
        val rsaUtils = RsaUtils
        // If the key cannot be parsed, nothing is stored by setAsset.
        val publicKey: PublicKey? = rsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
        if (publicKey != null) {
            // The password is stored only in its RSA-encrypted form.
            AssetStorage.setAsset(rsaUtils.encryptByPublicKey(password, publicKey))
        }
        UserPrefs.setFingerPasswordWrongCount(5)
        // When fastLoginCounter is 2, the stored loginCounterTime is left unchanged.
        if (UserPrefs.fastLoginCounter != 2) {
            Hawk.put("loginCounterTime", System.currentTimeMillis())
        }
        refreshLoginView()
        EventBus.getDefault().post(LoginTypeEvent("0"))
    }

    private fun dismissLoginProgress() { dismissProgressDialog() }

    private fun startLoginActivity(context: Context?, resultBean: HttpResult<*>) {
        // With a null context the redirect is silently skipped.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }

    private fun startLoginCounterActivity(context: Context?, resultBean: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            // The type extra tells LoginCounterActivity which code started it: 0 for 402, 1 for
            // 1110301, 2 for 1100201.
            loginBundle.putInt("type", 0)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }

    private fun startLoginCounterActivityTypeOne(context: Context?, resultBean: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            loginBundle.putInt("type", 1)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }

    private fun startLoginCounterActivityTypeTwo(context: Context?, resultBean: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            loginBundle.putInt("type", 2)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }
}
