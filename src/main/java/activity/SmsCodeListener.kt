/*
 * Connects the verification-code dialog to the login screen. A submitted code triggers login, and
 * a send request passes the mobile and country code on.
 */
package activity

import popWindow.VerifyCodeDialog

/**
 * 短信验证码监听器
 */
class SmsCodeListener(
    private val activity: LoginCounterActivity
): VerifyCodeDialog.VerifyCodeListener {
    override fun onSubmit(smsCode: String) {
        activity.submitLoginFromDialog(smsCode)
    }

    override fun onSendCode(mobile: String, countryCode: String) {
        activity.submitCodeFromDialog(mobile, countryCode)
    }
}
