/*
 * Once the view reports the OTP complete, passes it to the activity's callLoadSymbol.
 */
package activity

import views.skinView.SkinOtpView

/**
 * OTP输入框事件监听
 * */
class OtpListener(private val self: FirmBargainTRSActivity) :
    SkinOtpView.OnOtpCompletionListener {
    override fun onOtpCompleted(otp: String) {
        self.callLoadSymbol(otp)
    }
}
