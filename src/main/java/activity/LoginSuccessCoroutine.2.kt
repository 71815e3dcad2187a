/*
 * Records a successful trading-account login. It stores the account details and status, saves the
 * password encrypted with a bundled RSA public key, and updates the login counters. It then posts
 * a success event and leaves the login screen. User and risk-control status fall back to 1 when
 * the data or the field is null.
 */
package activity

import app.TrsAccountStore
import app.UserPrefs
import bean.HttpResult
import bean.TRSLoginBean
import com.orhanobut.hawk.Hawk
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.RsaUtils

internal suspend fun loginSuccess(
    result: HttpResult<TRSLoginBean>,
    iView: LoginCounterActivity,
    account: String,
    password: String
) {
    UserPrefs.setTradeAccountOpen(true)
    val store = TrsAccountStore
    store.saveAccountInfo(result.data)
    store.setSelectedAccountId(result.data?.trsAccountId.toString())
    store.setUserStatus(result.data?.useStatus ?: 1)
    store.setRiskControlStatus(result.data?.riskControlStatus ?: 1)
    val rsaUtils = RsaUtils
    val publicKey =
        rsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
    // The password is only stored RSA-encrypted, and only when the key could be parsed
    if (publicKey != null) {
        store.putAccount(account, rsaUtils.encryptByPublicKey(password, publicKey))
    }
    // After a successful login, the stored fingerprint-password wrong count is set back to 5.
    UserPrefs.saveFingerPasswordWrongCount(5)
    // The login time is recorded unless the fast-login counter equals 2.
    if (UserPrefs.getFastLoginCounter() != 2) {
        Hawk.put("loginCounterTime", System.currentTimeMillis())
    }
    EventBus.getDefault().post(LoginSuccessEvent())
    // Error code 1100201 goes on to MainActivity. Any other code returns -1 (Activity.RESULT_OK)
    // to the calling screen and closes this one.
    if (iView.errorCode == 1100201) {
        ActivityRouter.start(MainActivity::class.java)
    } else {
        iView.setResult(-1)
        iView.finish()
    }
}
