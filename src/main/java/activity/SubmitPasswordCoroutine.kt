/*
 * Handles the response to setting a counter password. It closes the progress dialog, logs the
 * server's msg, encrypts the typed password with an embedded RSA public key, stores it through
 * UserPrefs.saveCounter, then finishes the activity. Only msg is read from the result; its data
 * and code are ignored.
 */
package activity

import app.UserPrefs
import bean.HttpResult
import bean.UserCounterBean
import utils.RsaUtils
import utils.StockUtils

suspend fun SetCounterPasswordActivity.SubmitPasswordCoroutine(result: HttpResult<UserCounterBean>,inputPassword:String) {
    dismissProgressDialog()
    StockUtils.logMessage(result.msg)
    // The counter password is stored encrypted with this RSA public key
    RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")?.let {
        var pwd = RsaUtils.encryptByPublicKey(inputPassword,it)
        UserPrefs.saveCounter(pwd)
    }
    // This runs even when parsePublicKey returns null and the let block saves nothing, so the
    // screen closes either way.
    finish()
}
