/*
 * Confirm-dialog callback for logout: either button dismisses the dialog, and only confirm then
 * asks the fragment to log out.
 */
package fragment

import popWindow.ConfirmPopWindow

class ConfirmActionListener(
    private val confirmPopWindow: ConfirmPopWindow,
    private val fragment: TrsHomeFragment
) : ConfirmPopWindow.ConfirmCallback {
    override fun cancel() {
        confirmPopWindow.dismiss()
    }

    override fun confirm() {
        confirmPopWindow.dismiss()
        fragment.requestLogout()
    }
}
