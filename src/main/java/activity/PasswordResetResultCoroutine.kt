/*
 * Finishes a password reset. It encrypts the new password with an embedded RSA public key and
 * stores it through UserPrefs.saveCounter. It then closes the activity's progress dialog, logs the
 * server message and routes to LoginCounterActivity. The data argument is used only for its
 * message.
 */
package activity

import app.UserPrefs
import bean.HttpResult
import bean.UserCounterBean
import utils.ActivityRouter
import utils.RsaUtils
import utils.StockUtils

suspend fun PasswordResetResultCoroutine(
    activity: ForgetCounterPasswordActivity,
    data: HttpResult<UserCounterBean>,
    password: String
) {
    val rsa = RsaUtils
    val key = rsa.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
    // If the key fails to parse, nothing is stored, but closing the dialog, logging and navigation
    // still run.
    if (key != null) {
        val pwd = rsa.encryptByPublicKey(password, key)
        UserPrefs.saveCounter(pwd)
    }

    activity.dismissProgressDialog()

    StockUtils.logMessage(data.msg)
    ActivityRouter.open(LoginCounterActivity::class.java)
}
