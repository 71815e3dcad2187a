package fragment

import app.TrsAccountStore
import app.UserPrefs
import bean.HttpResult
import bean.TRSLoginBean
import com.orhanobut.hawk.Hawk
import event.LoginTypeEvent
import org.greenrobot.eventbus.EventBus
import utils.RsaUtils

internal class LoginSuccessHandler(
    private val accountNo: String,
    private val fragment: TrsHomeFragment,
    private val result: HttpResult<TRSLoginBean>,
    private val password: String
) {
    operator fun invoke() {
        val store = TrsAccountStore
        store.setAccountNo(accountNo)
        fragment.dismissProgressDialog() // 关闭dialog
        if (result.data?.isNeedSmsCheck == true) {
            fragment.mInfoPopWindow.apply {
                setCountryCode(result.data?.countryCode)
                setPhoneNumber(result.data?.mobile)
                setTitle(accountNo)
                setMessage(password)
                show(fragment.childFragmentManager, "authSms")
            }
        } else {
            store.apply {
                saveAccountInfo(result.data)
                setSelectedAccountId(result.data?.trsAccountId.toString())
                setUserStatus(result.data?.useStatus ?: 1)
                setRiskControlStatus(result.data?.riskControlStatus ?: 1)
            }

            // 对信息加密存储
            val publicKey = RsaUtils
                .parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n" +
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
                        "YdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
            if (publicKey != null) {
                val accountNo = accountNo
                store.setAccountNo(accountNo)
                // 用公钥做加密
                val base64Password = RsaUtils.encryptByPublicKey(password, publicKey)
                store.putAccount(accountNo, base64Password)
            }

            // 重新设置指纹密码次数
            UserPrefs.saveFingerPasswordWrongCount(5)
            if (UserPrefs.getFastLoginCounter() != 2) {
                Hawk.put("loginCounterTime", System.currentTimeMillis())
            }

            fragment.updateUi()

            // 登录成功的notify
            EventBus.getDefault().post(LoginTypeEvent("1"))

        }
    }
}
