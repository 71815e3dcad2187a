/*
 * Completes a successful asset-account login inside LoginCounterActivity. It closes the progress
 * dialog and records the funds account, then either starts a second-factor step or persists the
 * session. The second-factor path only fills and shows accountDialog and stores nothing further.
 * The other path saves the account flag, asset data and encrypted password, posts
 * LoginSuccessEvent, and then navigates according to errorCode.
 */
package activity

import android.app.Activity
import app.AssetStorage
import app.UserPrefs
import bean.AssetBaseBean
import bean.AssetLoginBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.RsaUtils

/**
 * 登录成功后，统一的业务逻辑处理
 */
fun LoginCounterActivity.handleLoginSuccess(fundsAccount: String, httpResult: HttpResult<AssetBaseBean>, password: String) {

    dismissProgressDialog()

    AssetStorage.setFundsId(fundsAccount)

    // If data is null or not an AssetLoginBean, loginBean is null, the comparison with true fails,
    // and control takes the persisting branch.
    val loginBean = httpResult.data as? AssetLoginBean
    if (loginBean?.isNeed2Fa() == true) {
        // A null auth2FaMethod falls back to "S".
        verifyCode = loginBean.auth2FaMethod ?: "S"
        accountDialog.also { dialog ->
            if (!dialog.isShowing) {
                dialogTitleView.text = bindingView.accountView.mobile
                inputEdit.setText("")
                if (!dialog.isShowing) {
                    // dismissOnDestroy is set only when the dialog is shown here. A dialog that is
                    // already visible is left untouched.
                    dismissOnDestroy = true
                    dialog.show()
                }
            }
        }
    } else {
        //标识为开通过资产账户
        UserPrefs.setTradeAccountOpen(true)
        AssetStorage.saveAssetBase(httpResult.data)
        //使用RSA公钥加密密码，并进行保存
        RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")?.let {
            val encryptPwd = RsaUtils.encryptByPublicKey(password, it)
            AssetStorage.setAsset(encryptPwd)
        }
        //重置指纹密码次数
        UserPrefs.saveFingerPasswordWrongCount(5)
        /**
         * 不是快速登录的，需要把时间戳存储
         */
        if (UserPrefs.getFastLoginCounter() != 2) {
            Hawk.put("loginCounterTime", System.currentTimeMillis())
        }

        EventBus.getDefault().post(LoginSuccessEvent())
        // errorCode 1110301 routes to MainActivity. Any other value returns RESULT_OK to the
        // caller and closes this screen.
        if (errorCode == 1110301) {
            ActivityRouter.openActivity(MainActivity::class.java)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }


}
