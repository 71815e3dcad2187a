package activity

import android.app.Activity
import app.TrsAccountStore
import app.UserPrefs
import bean.HttpResult
import bean.TRSLoginBean
import com.orhanobut.hawk.Hawk
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.RsaUtils

fun LoginCounterActivity.handleLoginResult(
    phone: String,
    result: HttpResult<TRSLoginBean>,
    password: String
) {
    TrsAccountStore.setAccountNo(phone)
    dismissProgressDialog()

    val isNeedSmsCheck = result.data?.isNeedSmsCheck == true

    if (isNeedSmsCheck) {
        this.codePopupView.apply {
            setCountryCode(result.data?.countryCode)
            setPhoneNumber(result.data?.mobile)
            setTitle(phone)
            setMessage(password)
            show(this@handleLoginResult.supportFragmentManager, "authSms")
        }
    } else {
        UserPrefs.setTradeAccountOpen(true)

        TrsAccountStore.apply {
            saveAccountInfo(result.data)
            setSelectedAccountId(result.data?.trsAccountId.toString())
            setUserStatus(result.data?.useStatus ?: 1)
            setRiskControlStatus(result.data?.riskControlStatus ?: 1)

            // Store the password encrypted with the server's RSA public key
            RsaUtils.parsePublicKey(
                "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n" +
                        "+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\n" +
                        "DWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\n" +
                        "EkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n" +
                        "/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\n" +
                        "IkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\n" +
                        "g/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\n" +
                        "octmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\n" +
                        "ubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\n" +
                        "zVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n" +
                        "5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\n" +
                        "YdkcTV91xXagDqyiA1X6GhkCAwEAAQ=="
            )?.also {
                putAccount(phone, RsaUtils.encryptByPublicKey(password, it))
            }
            UserPrefs.saveFingerPasswordWrongCount(5)

            /**
             * 记录登录计数时间（毫秒）
             */
            if (UserPrefs.fastLoginCounter != 2) {
                Hawk.put("loginCounterTime", System.currentTimeMillis())
            }
        }

        EventBus.getDefault().post(LoginSuccessEvent())
        if (errorCode == 1100201) {
            ActivityRouter.navigateTo(
                MainActivity::class.java
            )
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
