/*
 * Passes each completed OTP string straight to the host's searchSymbol.
 */
package activity

import views.skinView.SkinOtpView

class OtpCompletionListener(
    private val host: FirmBargainActivity
) : SkinOtpView.OnOtpCompletionListener {
    override fun onOtpCompleted(otp: String) {
        host.searchSymbol(otp)
    }
}
