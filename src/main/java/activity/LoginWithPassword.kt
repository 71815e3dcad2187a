/*
 * Logs in from LoginCounterActivity with an account id and password. The request runs on the IO
 * dispatcher through fetchLoginResult, which already shows error dialogs and toasts. On code 1
 * this function stores the login flags, the trade id and the encrypted password, then passes the
 * result to LoginResultHandler on the main thread.
 */
package activity

import app.UserPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.RsaUtils

/* ================================================================
 * 2. 密码登录
 * ================================================================ */

suspend fun LoginCounterActivity.loginWithPassword(accountId: String, password: String) {
    val requestParams = HashMap<String, Any>()
    requestParams["accountId"] = accountId
    requestParams["password"] = password

    // needShowErrorDialog is true, so codes 1110301, 1100201 and 402 open their dialogs inside
    // fetchLoginResult before control returns here.
    val loginResult = withContext(Dispatchers.IO) {
        fetchLoginResult(this@loginWithPassword, true, this@loginWithPassword, requestParams)
    }
    if (loginResult.code == 1) {
        UserPrefs.saveLoginTradeAccount(true)
        UserPrefs.setTradeAccountOpen(true)
        UserPrefs.saveTradeId(accountId)

        //使用RSA公钥加密密码，并进行保存
        RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")?.let {
            val encryptPwd = RsaUtils.encryptByPublicKey(password, it)
            UserPrefs.saveCounter(encryptPwd)
        }

        withContext(Dispatchers.Main) {
            LoginResultHandler(this@loginWithPassword, loginResult).handle()
        }
    } else {
        // Only this failure branch closes the progress dialog here; the success branch does not.
        withContext(Dispatchers.Main) {
            dismissLoginProgress()
        }
    }
}
