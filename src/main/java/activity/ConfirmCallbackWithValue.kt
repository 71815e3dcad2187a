/*
 * Confirm-dialog callback: both buttons close the window, and confirm also passes the cancel-order
 * window's button tag, as text, to the activity.
 */
package activity

import popWindow.ConfirmPopWindow

class ConfirmCallbackWithValue(
    private val window: ConfirmPopWindow,
    private val activity: AccountTRSActivity,
) : ConfirmPopWindow.ConfirmCallback {
    override fun cancel() {
        window.dismiss()
    }

    override fun confirm() {
        window.dismiss()
        // A null tag skips the cancel action.
        activity.getCancelOrderWindow().getButtonTag()?.let {
            activity.cancelOrderAction(it.toString())
        }
    }
}
