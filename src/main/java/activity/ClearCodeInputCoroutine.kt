/*
 * Clears the SMS code field and returns its cursor to the start.
 */
package activity

    internal fun SMSCodeActivity.ClearCodeInputCoroutine() {
        bindingView.otpView.setText("")
        // Typing then starts again from the first digit.
        bindingView.otpView.setSelection(0)
    }
