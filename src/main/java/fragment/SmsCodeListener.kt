/*
 * Forwards verify-code dialog events to the fragment: submit logs in with the SMS code; send-code
 * passes country code and phone number.
 */
package fragment

import popWindow.VerifyCodeDialog

class SmsCodeListener(private val fragment: TrsHomeFragment) : VerifyCodeDialog.VerifyCodeListener {
    override fun onSubmit(smsCode: String) {
        fragment.loginWithCaptcha(smsCode)
    }

    override fun onSendCode(countryCode: String, phoneNumber: String) {
        fragment.sendAccountRequest(countryCode, phoneNumber)
    }
}
