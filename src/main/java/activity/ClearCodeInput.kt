/*
 * Empties the OTP field and puts the cursor back at its start.
 */
package activity

class ClearCodeInput(private val activity: SMSCodeActivity) {
    private val binding
        get() = activity.bindingView

    fun run() {
        binding.otpView.setText("")
        binding.otpView.setSelection(0)
    }
}
