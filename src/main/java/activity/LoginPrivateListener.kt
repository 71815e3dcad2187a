/*
 * Both choices dismiss the privacy popup; confirm also ticks the agreement box and starts login
 * with argument 0.
 */
package activity

import popWindow.PrivatePopWindow

class LoginPrivateListener(private val window: PrivatePopWindow, private val activity: LoginActivity) : PrivatePopWindow.PrivatePopCallback {
    override fun cancel() {
        window.dismiss()
    }

    override fun confirm() {
        window.dismiss()
        activity.binding.agreementCheck.isChecked = true
        activity.attemptLogin(0)
    }
}
