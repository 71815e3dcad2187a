/*
 * Popup callback that closes the ConfirmPopWindow on both confirm and cancel.
 */
package fragment

import popWindow.ConfirmPopWindow

class ConfirmDismissListener(private val window: ConfirmPopWindow) :
    ConfirmPopWindow.ConfirmCallback {
    override fun confirm() {
        window.dismiss()
    }

    override fun cancel() {
        window.dismiss()
    }
}
